package com.daldavo.test1zhe.priteto;

/** Automatically generated file. DO NOT MODIFY.
 *
 * This should not be modified by hand. Fix your
 * resource files instead. 
 */
public final class R {
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int jpush_ic_richpush_actionbar_back=0x7f020001;
        public static final int jpush_ic_richpush_actionbar_divider=0x7f020002;
        public static final int jpush_richpush_btn_selector=0x7f020003;
        public static final int jpush_richpush_progressbar=0x7f020004;
        public static final int qk_game_load01=0x7f020005;
        public static final int qk_game_load02=0x7f020006;
        public static final int qk_game_load03=0x7f020007;
        public static final int qk_game_load04=0x7f020008;
        public static final int qk_game_load05=0x7f020009;
        public static final int qk_game_load06=0x7f02000a;
        public static final int qk_game_load07=0x7f02000b;
        public static final int qk_game_load08=0x7f02000c;
        public static final int qk_game_loadbg=0x7f02000d;
        public static final int qk_game_loading=0x7f02000e;
    }
    public static final class layout {
        public static final int jpush_popwin_layout=0x7f030000;
        public static final int jpush_webview_layout=0x7f030001;
        public static final int push_notification=0x7f030002;
        public static final int qk_game_view_loading=0x7f030003;
    }
    public static final class attr {
    }
    public static final class id {
        public static final int actionbarLayoutId=0x7f070002;
        public static final int fullWebView=0x7f070008;
        public static final int imgRichpushBtnBack=0x7f070004;
        public static final int imgView=0x7f070005;
        public static final int popLayoutId=0x7f070000;
        public static final int pushPrograssBar=0x7f070007;
        public static final int push_notification_bg=0x7f07000a;
        public static final int push_notification_big_icon=0x7f070010;
        public static final int push_notification_content=0x7f070011;
        public static final int push_notification_date=0x7f07000f;
        public static final int push_notification_dot=0x7f07000e;
        public static final int push_notification_layout_lefttop=0x7f07000b;
        public static final int push_notification_small_icon=0x7f07000c;
        public static final int push_notification_title=0x7f07000d;
        public static final int push_root_view=0x7f070009;
        public static final int qk_img_loading=0x7f070012;
        public static final int rlRichpushTitleBar=0x7f070003;
        public static final int tvRichpushTitle=0x7f070006;
        public static final int wvPopwin=0x7f070001;
    }
    public static final class raw {
        public static final int cgx_sdk_version=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int MyDialogStyle=0x7f050000;
        public static final int qk_game_style_loading=0x7f050001;
    }
}
