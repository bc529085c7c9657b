/*
 * Bridges a Cocos2d-x game to the QuickSDK library. A lazily created singleton holds the game
 * activity, registers QuickSDK callbacks and forwards login, logout, switch-account and payment
 * outcomes to PlatformSDK as numeric codes. setContext must run before Init, because Init and
 * every SDK call that follows use the stored activity. Login, logout, payment and exit are started
 * through the SDK, and their results come back asynchronously through the notifiers set in
 * onCreate. Pay reads order and role data from a JSON string, while subMitGameInfo reads role data
 * from a key=value&... string and reports it on the UI thread.
 */
package com.priteto.smalll.CGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.priteto.smalll.PlatformSDK;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class CGamesdkWrapper {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static CGamesdkWrapper instance;
	/**
	 * Activity stored by setContext; it stays null until then, so any SDK call made earlier
	 * receives null.
	 */
	private Cocos2dxActivity mActivity;
	
	//GameRoleInfo key
	private static final String GAMEROLEINFO_SERVERNAME = "server_name";
	/**
	 * JSON keys that Pay reads to fill the GameRoleInfo sent with each order.
	 */
	private static final String GAMEROLEINFO_GAMEROLENAME = "role_name";
	private static final String GAMEROLEINFO_GAMEROLEID = "role_id";
	private static final String GAMEROLEINFO_GAMEROLELEVEL = "role_level";
	private static final String GAMEROLEINFO_SERVERID = "server_id";
	private static final String GAMEROLEINFO_VIPLEVER = "vipLever";
	
	//OrderInfo key
	private static final String ORDERINFO_GOODSID = "goodsid";
	/**
	 * JSON keys for the order itself; the order_id key supplies both the CP order ID and the
	 * extras params.
	 */
	private static final String ORDERINFO_PRICE = "price";
	private static final String ORDERINFO_CALLBACKURL = "callbackUrl";
	private static final String ORDERINFO_EXTRASPARAMS = "extrasParams";
	private static final String ORDERINFO_ORDERID = "order_id";
	
	/**
	 * Status codes passed as the first argument of PlatformSDK.onSignInResult; this class sends
	 * SUCCESS, FAILURE and CANCEL.
	 */
	public static final int SIGNINCODE_START = 0;
	public static final int SIGNINCODE_SUCCESS = 1;
	public static final int SIGNINCODE_FAILURE = 2;
	public static final int SIGNINCODE_CANCEL = 3;
	public static final int SIGNINCODE_IN_PROGRESS = 4;

	/**
	 * Status codes for PlatformSDK.onSignOutResult; here only a successful logout is reported.
	 */
	public static final int SIGNOUTCODE_SUCCESS = 0;
	public static final int SIGNOUTCODE_CANCEL = 1;


	/**
	 * Purchase status codes for PlatformSDK.onPayResult; a completed payment sends
	 * PURCHASE_SUCCESS with an empty string.
	 */
	public static final int PURCHASE_NOT_AVAILABLE = 0;
	public static final int PURCHASE_RECV_PRODUCT_LIST = 1;
	public static final int PURCHASE_PRODUCT_LIST_EMPTY = 2;
	public static final int PURCHASE_START = 3;
	public static final int PURCHASE_SUCCESS = 4;
	public static final int PURCHASE_ERROR = 5;
	public static final int PURCHASE_CANCELED = 6;
	public static final int PURCHASE_RESTORE = 7;

	private  String TAG = "quick";
	
	public void setContext(Activity act)
	{
		mActivity = (Cocos2dxActivity)act;
	}

	/**
	 * Lazy singleton; synchronized so two threads calling it first cannot create two instances.
	 */
	public  static synchronized  CGamesdkWrapper getInstance()
	{
		if(instance==null)
		{
			instance = new CGamesdkWrapper();
		}
		return instance;
	}

	/**
	 * Precondition: setContext has already stored the activity.
	 */
	public  void Init()
	{
		onCreate();
	}


	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	/**
	 * Orientation is set before init, then init and onCreate receive the stored activity. Each
	 * notifier setter returns an object carrying the next setter, which lets all six notifiers be
	 * registered in one chained call.
	 */
	public void onCreate()
	{
		//横向或竖向，true横向，false竖向
        QuickSDK.getInstance().setIsLandScape(false);


		//The parameters of SDK initialization include the activity, product code and product key
		Sdk.getInstance().init(mActivity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		// Forwards activity creation to the SDK after init has been given the product code and
		// key.
		Sdk.getInstance().onCreate(mActivity);
		Log.w(TAG,"sdk init=");


		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// init success
				Log.d("quick","初始化成功");
			}

			@Override
			public void onFailed(String message,final String errMessages) {
				// init failed
				Log.e("quick","初始化失败:"+message);
			}
		}).setLoginNotifier(new LoginNotifier() {
			// Passes the user's UID and token to the game with code 1 (SIGNINCODE_SUCCESS).
			@Override
			public void onSuccess(UserInfo userInfo) {
				Log.d("quick","账号登录成功\n\rUserID:  "+userInfo.getUID()+
						"\n\rUserName:  "+userInfo.getUserName()+
						"\n\rchannelType: "+Extend.getInstance().getChannelType());
				//登陆成功
				PlatformSDK.onSignInResult(SIGNINCODE_SUCCESS, userInfo.getUID(), userInfo.getToken());
			}

			// A cancelled login is reported through CancelLogin as code 3 with empty uid and
			// token.
			@Override
			public void onCancel() {
				Log.d("quick","取消登陆");
				//登陆被取消
				CancelLogin();
			}

			@Override
			public void onFailed(String message,final String errMessages) {
				Log.d("quick","登陆失败:"+message);
				// Empty uid and token are sent because no user exists.
				PlatformSDK.onSignInResult(SIGNINCODE_FAILURE, "", "");
				//登陆失败
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			// Logout success reports code 0; a failed logout is only logged.
			@Override
			public void onSuccess() {
				Log.d("quick","注销成功");
				//注销成功,游戏需重新登陆
				PlatformSDK.onSignOutResult(SIGNOUTCODE_SUCCESS);
			}

			@Override
			public void onFailed(String message,final String errMessages) {
				Log.d("quick","注销失败:\""+message);
				//注销失败
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			// A switched account is reported with the same code and arguments as a fresh login;
			// failure and cancel are only logged.
			@Override
			public void onSuccess(UserInfo userInfo) {
				// 切换账号成功
				PlatformSDK.onSignInResult(SIGNINCODE_SUCCESS, userInfo.getUID(), userInfo.getToken());
				
			}

			@Override
			public void onFailed(String message,final String errMessages) {
				Log.d("quick", "切换账号失败:" + message);
				// 切换账号失败
			}

			@Override
			public void onCancel() {
				Log.d("quick","取消切换账号");
				// 取消切换账号
			}
		}).setPayNotifier(new PayNotifier() {
			// Only success reaches PlatformSDK; cancel and failure below are logged without any
			// callback to the game.
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				Log.d("quick","支付成功，sdkOrderID:"+sdkOrderID+",cpOrderID:"+cpOrderID);

				PlatformSDK.onPayResult(PURCHASE_SUCCESS, "");	
				//支付成功
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d("quick","支付取消，cpOrderID:"+cpOrderID);
				//支付被取消
			}

			@Override
			public void onFailed(String cpOrderID, String message,final String errMessages) {
				Log.d("quick","支付失败:pay failed,cpOrderID:"+cpOrderID+",message:"+message);
				//支付失败
			}
		}).setExitNotifier(new ExitNotifier() {
			// Ends the whole process once the SDK confirms exit, so nothing after this runs.
			@Override
			public void onSuccess() {
				Log.d("quick","退出成功");
				// 退出成功,结束进程
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			@Override
			public void onFailed(String message,final String errMessages) {
				Log.d("quick","退出失败："+message);
				//退出失败
			}
		});
		
		
	}

	/**
	 * Starts the SDK login flow; the result arrives later through the LoginNotifier, not as a
	 * return value.
	 */
	public  void OnLogin()
	{
		User.getInstance().login(mActivity);
	}
	
	/**
	 * The outcome arrives later through the LogoutNotifier.
	 */
	public void OnLogout()
	{
		User.getInstance().logout(mActivity);
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onNewIntent(Intent newIntent) {
	}

	public void onStop() {
		Log.w(TAG, "CGameSdkWrapper.getInstance()  -------onStop1>>>>> " );
	}

	public void onDestroy() {
	}	
	public void onRestart() {
	}
	
	/**
	 * Back press reports a cancelled sign-in (code 3, empty uid and token) regardless of the
	 * current login state.
	 */
	public void onBackPressed() {
		//用户取消登陆
		CancelLogin();
	}

	/**
	 * Reads server_id, server_name, role_name, role_id, role_level, bd_num, partyName,
	 * create_time, price, order_id, productName, productDesc and callbackurl. Any missing key
	 * makes getString throw JSONException, which the catch logs, and no payment is started.
	 */
	public void Pay(String payjson)
	{
		try
		{
			OrderInfo orderInfo = new OrderInfo();
			JSONObject jsonObject=new JSONObject(payjson);

			Log.w(TAG, "CGameSdkWrapper.getInstance()  -------SEND PAY>>>>> " );

			GameRoleInfo roleInfo = new GameRoleInfo();
			// 区服信息
			roleInfo.setServerID(jsonObject.getString(GAMEROLEINFO_SERVERID));

			roleInfo.setServerName(jsonObject.getString(GAMEROLEINFO_SERVERNAME));

			roleInfo.setGameRoleName(jsonObject.getString(GAMEROLEINFO_GAMEROLENAME));
			// 角色ID
			roleInfo.setGameRoleID(jsonObject.getString(GAMEROLEINFO_GAMEROLEID));
			// 角色等级
			roleInfo.setGameUserLevel(jsonObject.getString(GAMEROLEINFO_GAMEROLELEVEL));

			roleInfo.setVipLevel("0");

			// 当前角色金币数量
			roleInfo.setGameBalance(jsonObject.getString("bd_num"));
			// 所属帮派
			roleInfo.setPartyName(jsonObject.getString("partyName"));
			// 角色创建时间
			roleInfo.setRoleCreateTime(jsonObject.getString("create_time"));

			// price is parsed as a decimal, e.g. "6.00" gives 6.0; a non-numeric price throws
			// NumberFormatException and ends in the catch.
			double amount = Double.valueOf(jsonObject.getString(ORDERINFO_PRICE));

			orderInfo.setCpOrderID(jsonObject.getString(ORDERINFO_ORDERID));
			// Every order uses this fixed goods name and a count of one, so amount is the total
			// price.
			orderInfo.setGoodsName("彩钻");
			orderInfo.setCount(1);
			orderInfo.setAmount(amount);
			orderInfo.setGoodsID(jsonObject.getString("productName"));
			// order_id fills both the CP order ID and the extras params.
			orderInfo.setExtrasParams(jsonObject.getString(ORDERINFO_ORDERID));
			orderInfo.setGoodsDesc(jsonObject.getString("productDesc"));
			orderInfo.setCallbackUrl(jsonObject.getString("callbackurl"));
			// Payment runs asynchronously; its outcome comes back through the PayNotifier.
			Payment.getInstance().pay(mActivity, orderInfo, roleInfo);

		}catch (Exception e){
			e.printStackTrace();
			Log.w(TAG, "CGameSdkWrapper.getInstance()  -------MSG_PAY  Exception>>>>> " );
		}
	}
	

	/**
	 * info is split on '&' and each pair at its first '='. For "zoneId=3&roleName=a=b" the map
	 * gets zoneId→"3" and roleName→"a=b". A pair without '=' makes substring(0, -1) throw, a later
	 * duplicate key overwrites an earlier one, and keys absent from info leave null role fields.
	 */
	public void subMitGameInfo(String info)
	{
		// info 格式为 key1=value1&key2=value2...
		final Map<String, String> params = new HashMap<String, String>();
		for (String pair : info.split("&"))
		{
			int i = pair.indexOf("=");
			params.put(pair.substring(0, i), pair.substring(i + 1, pair.length()));
		}

		Log.i(TAG, "subMitGameInfo:"+info);

		GameRoleInfo roleInfo = new GameRoleInfo();
		// 服务器ID
		roleInfo.setServerID(params.get("zoneId"));
		roleInfo.setServerName(params.get("zoneName"));
		// 角色名
		roleInfo.setGameRoleName(params.get("roleName"));
		// 角色ID
		roleInfo.setGameRoleID(params.get("roleId"));
		roleInfo.setGameUserLevel(params.get("roleLevel"));
		roleInfo.setVipLevel("0");

		// 金额
		roleInfo.setGameBalance(params.get("balance"));
		// 帮派
		roleInfo.setPartyName(params.get("partyName"));
		// 创建角色时间
		roleInfo.setRoleCreateTime(params.get("create_time"));
		// Fields the caller does not supply are filled with fixed "0" values.
		roleInfo.setPartyId("0");
		roleInfo.setGameRoleGender("0");
		// 角色战力
		roleInfo.setGameRolePower("0");
		// The party role reuses the role's own ID and name.
		roleInfo.setPartyRoleId(params.get("roleId"));
		roleInfo.setPartyRoleName(params.get("roleName"));
		// 角色职业ID
		roleInfo.setProfessionId("0");
		// 角色职业名称
		roleInfo.setProfession("0");

		roleInfo.setFriendlist("无");
		// 在UI线程上报角色信息，isCreate为1表示新建角色
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				boolean isCreate = false;
				// isCreate must be present in info: "1" marks a newly created role, and any other
				// value marks an existing one.
				if(params.get("isCreate").equals("1"))
					isCreate = true;
				User.getInstance().setGameRoleInfo(mActivity, roleInfo, isCreate);
			}
		});
	}
	/**
	 * If the SDK shows its own exit dialog, exit is requested directly. Otherwise a local dialog
	 * asks first, and only its positive button calls exit. A completed exit ends the process
	 * through the ExitNotifier.
	 */
	public void ExitGame()
	{
		if(QuickSDK.getInstance().isShowExitDialog())
		{
			Log.w(TAG, "ExitGame show ");
			Sdk.getInstance().exit(mActivity);
		}else{
			Log.w(TAG, "ExitGame nnnnn show ");
			// The null negative listener means "取消" just dismisses the dialog.
			new AlertDialog.Builder(mActivity)
					.setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(mActivity);
						}
					})
					.setNegativeButton("取消", null).show();
		}
	}
	/**
	 * Reports a cancelled sign-in; uid and token are empty because no user signed in.
	 */
	public void CancelLogin()
	{
		PlatformSDK.onSignInResult(SIGNINCODE_CANCEL, "", "");
	}
}
