/* Stand-in for the Cocos2d-x engine's Cocos2dxActivity: a plain view where the game's surface would be. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A plain black view here, where the engine's activity sets up its OpenGL surface.
        super.onCreate(savedInstanceState);
        View surface = new View(this);
        surface.setBackgroundColor(Color.BLACK);
        setContentView(surface);
    }
}
