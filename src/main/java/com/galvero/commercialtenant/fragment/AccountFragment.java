/*
 * Shows the merchant account screen: each resume signs and sends an account request, and
 * AccountResponseListener fills the total, pending, balance and withdrawn amounts from the reply.
 * Withdrawal takes two steps: the withdraw button checks that the shown balance is at least 100,
 * fills and shows a confirm dialog, and that dialog's OK button calls submitWithdraw, whose
 * success reply opens a success dialog and refetches the account. Every request goes through
 * requestData, which shows the loading dialog and tags the request with this fragment so onPause
 * can cancel it. onCreateView must run first, because it sets the context, queue, dialogs and
 * timestamp that the other methods read.
 */
package com.galvero.commercialtenant.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galvero.commercialtenant.MainActivity;
import com.galvero.commercialtenant.R;
import com.galvero.commercialtenant.activity.TixianRecord;
import com.galvero.commercialtenant.activity.mine.IndentList;
import com.galvero.commercialtenant.activity.paicenter.PaidCenter;
import com.galvero.commercialtenant.config.AppConfig;
import com.galvero.commercialtenant.dialog.LoadingDialog;
import com.galvero.commercialtenant.helper.ActivityManage;
import com.galvero.commercialtenant.helper.Md5Util;
import com.galvero.commercialtenant.util.CommonUtils;
import com.galvero.commercialtenant.util.VolleyQueue;

import java.text.DecimalFormat;

public final class AccountFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated once and reused across view recreations; onDestroyView detaches it from its old
     * parent so it can be returned again.
     */
    private View contentView;//缓存页面
    // 提现按钮
    private Button submitButton;
    // 退出按钮
    private TextView logoutText;
    // 提现记录
    private TextView tixianRecordText;
    // 待入账金额
    TextView waitMoneyText;
    // 余额
    TextView surplusText;
    // 累计提现金额
    TextView withdrawText;
    // 总金额
    TextView totalText;
    // 确认弹出框
    Dialog withdrawConfirmDialog;

    // 确认退出
    private TextView logoutConfirmText;
    // 取消退出
    private TextView logoutCancelText;
    // 提现弹出框布局
    private View withdrawDialogView;
    // 新版本布局
    private LinearLayout newVersionLayout;
    // 新版本文字
    private TextView newVersionText;
    // 提现金额
    private TextView withdrawMoneyText;
    // 退出确认框
    private Dialog logoutDialog;
    // 退出确认框布局
    private View logoutDialogView;
    // 支付中心
    private TextView paidCenterText;
    // 订单信息
    private TextView orderText;

    // 账户地址
    private String accountUrl;
    // 提现地址
    private String withdrawUrl;
    // 版本检测地址
    private String newVersionUrl;
    // 时间戳
    private String timestamp;
    /**
     * Taken from VolleyQueue in onCreateView; every request added here carries this fragment as
     * its tag.
     */
    private RequestQueue requestQueue;
    // 加载等待对话框
    LoadingDialog loadingDialog;
    // 余额
    double balance;
    // 待入账金额
    double blockMoney;
    // 累计提现金额
    double withdrawMoney;
    /**
     * Package-visible so the listener classes can show toasts and dialogs with it; set from
     * getActivity() in onCreateView.
     */
    Context context;
    /**
     * Goes into both the signed string and the query string of each request built in this class.
     */
    private String channel = "";
    // sign后缀
    private String signSuffix = "";

    /**
     * 格式化金额
     */
    public static String formatMoney (double money) {
        // The pattern always gives two decimals and no grouping, e.g. 1234.5 becomes "1234.50" and
        // 7 becomes "7.00", which keeps the text readable by Double.parseDouble in the balance
        // checks.
        DecimalFormat formater = new DecimalFormat("0.00");
        return formater.format(money);
    }

    /**
     * 创建提现成功弹出框
     */
    public final Dialog createWithdrawDialog() {
        // A new dialog is built on every call, so each successful withdrawal gets its own success
        // dialog.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reassigns withdrawDialogView and withdrawMoneyText, so after this call they point at the
        // success dialog's views rather than the confirm dialog's.
        withdrawDialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog2, null);
        dialog.setContentView(withdrawDialogView);
        // 设置弹出框尺寸
        CommonUtils.setDialogSize(dialog, 0.3, 0.9);
        withdrawMoneyText = (TextView) withdrawDialogView.findViewById(R.id.textView_txmoney);// 提现金额
        // 确定按钮
        withdrawDialogView.findViewById(R.id.button_submit).setOnClickListener(new ConfirmDialogListener(this, dialog));
        return dialog;
    }

    //提交提现申请
    public final void submitWithdraw() {
        // 余额不少于100
        if (Double.parseDouble(surplusText.getText().toString()) >= 100) {
        	//拼接提现sign, 后面跟上后缀
            String signString = "";
            // The sign input is version, channel, timestamp and token joined with no separators,
            // then the suffix; it is trimmed and MD5-hashed.
            signString += AppConfig.version;
            signString += "channel=" + channel;
            signString += "timestamp=" + timestamp;
            signString += "token=" + CommonUtils.getToken(context);
            signString += signSuffix;
            String sign = Md5Util.md5(signString.trim());
            // 创建提现网址
            String url = withdrawUrl + "channel="+channel+"" + AppConfig.version + "&token="+CommonUtils.getToken(context)+"&timestamp="+timestamp+"" + sign;
            // Type 1 makes AccountResponseListener close the confirm dialog, show the success
            // dialog and reload the account. Unlike buildAccountUrl, this URL is only trimmed, not
            // lowercased.
            requestData(url.trim(), 1);
        } else {
            // Reached when the shown balance is below 100.
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        }
    }


	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout; later calls reuse the cached view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_account, null);
        }
        // 获取Activity
        context = getActivity();
        // 退出确认提示框
        logoutDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_log_out, null);
        // findView reads views from both contentView and logoutDialogView, so both must be
        // inflated before this call.
        findView();
        requestQueue = VolleyQueue.getQueue(context);
        // 加载等待对话框
        loadingDialog = LoadingDialog.show(context);

        // 账户地址
        accountUrl = "http://uc.api.merchant.example:8101/merchant/myaccount?";
        // 提现地址
        withdrawUrl = "";
       //版本检测地址
        newVersionUrl = "";
        // 获取时间戳
        timestamp = CommonUtils.getTimestamp();

        // 创建提现确认框
        Dialog dialog = new Dialog(context);
        // The confirm dialog is built here once and reused; onClick writes the current balance
        // into it before each show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        withdrawDialogView = LayoutInflater.from(context).inflate(R.layout.alertdialog, null);
        dialog.setContentView(withdrawDialogView);
        // 设置弹出框尺寸
        CommonUtils.setDialogSize(dialog, 0.3, 0.9);
        withdrawMoneyText = (TextView) withdrawDialogView.findViewById(R.id.textView_txmoney);// 提现金额
        // 确定按钮
        withdrawDialogView.findViewById(R.id.button_submit).setOnClickListener(new WithdrawClickListener(this));
        // 取消按钮
        withdrawDialogView.findViewById(R.id.button_quxiao).setOnClickListener(new CancelDialogListener(this, dialog));
        // Kept in a field so the response listener can dismiss it after a successful withdrawal.
        withdrawConfirmDialog = dialog;

        // The logout dialog is also built once; its two buttons were wired to this fragment in
        // findView.
        Dialog logoutDlg = new Dialog(context, R.style.MyDialog);
        logoutDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoutDlg.setContentView(logoutDialogView);
        // 调整退出确认框大小
        Window dialogWindow = logoutDlg.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Size comes from the screen, e.g. a 1080x1920 display gives a dialog 972 wide and 672
        // high.
        p.height = (int) (d.getHeight() * 0.35); // 高度设置为屏幕的0.35
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);     // 设置生效
        logoutDialog = logoutDlg;
        
        return contentView;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }    

	@Override
	public final void onResume() {
		super.onResume();
        // Reuses the timestamp captured in onCreateView, so every resume sends the same timestamp
        // until the view is recreated.
        requestData(buildAccountUrl(), 0);
	}

	@Override
	public final void onPause() {
		// Cancelling by tag means replies to requests still pending are not delivered to the
		// listeners after the fragment is paused.
		super.onPause();
		// 取消以本页面为标记的请求
		requestQueue.cancelAll(this);
	}
	
	/**
	 * 拼装账户信息请求网址
	 */
	public final String buildAccountUrl(){
		//拼接账户sign, 后面跟上后缀
        String signString = "";
        // Same sign layout as submitWithdraw: version, channel, timestamp, token, then the suffix.
        signString += AppConfig.version;
        signString += "channel=" + channel;
        signString += "timestamp=" + timestamp;
        signString += "token=" + CommonUtils.getToken(context);
        // 拼接sign后缀
		signString += signSuffix;
		String mdSignString = Md5Util.md5(signString.trim());
		String url = accountUrl + "channel="+channel+"" + AppConfig.version + "&token="+CommonUtils.getToken(context)+"&timestamp="+timestamp+"" + mdSignString;
		// The whole URL, base address and sign included, is lowercased after trimming.
		return url.trim().toLowerCase();
	}

	/**
	 * 连网请求数据
	 * requestType: 0 账户信息，1 提现，2 版本检测
	 */
	public final void requestData(String url, int requestType) {
        // Every request shows the dialog; both the response and the error listener dismiss it.
        loadingDialog.show();
        // A new listener pair is made for each request; the response listener keeps requestType so
        // one class handles all three kinds of reply.
        StringRequest jsonObjectRequest = new StringRequest(url,
                new AccountResponseListener(this, requestType), new AccountErrorListener(this));
        // 以本页面为标记，暂停时取消
        jsonObjectRequest.setTag(this);
        // The tag set just above is what lets onPause cancel this request.
        requestQueue.add(jsonObjectRequest);
	}

	@Override
	 public final void onDestroyView() {
        ((ViewGroup) contentView.getParent()).removeView(contentView);// 从父布局移除缓存的页面
        super.onDestroyView();
    }
    
	/**
	 * 找控件
	 */
    private void findView() {
    	//获得总金额控件
    	totalText = (TextView) contentView.findViewById( R.id.tv_total );
    	// 待入账金额控件
        waitMoneyText = (TextView) contentView.findViewById( R.id.tv_waitmoney );
        //余额控件
        surplusText = (TextView) contentView.findViewById( R.id.tv_surplus );
        // 提现按钮控件
        submitButton = (Button) contentView.findViewById( R.id.button_submit );
        // 累计提现金额控件
        withdrawText = (TextView) contentView.findViewById( R.id.tv_withdraw );
        // 确认退出控件
        logoutConfirmText = (TextView) logoutDialogView.findViewById( R.id.tv_submit );
        // 取消退出控件
        logoutCancelText = (TextView) logoutDialogView.findViewById( R.id.tv_dismiss );
        // 退出文字
        logoutText = (TextView) contentView.findViewById( R.id.tv_logout );
        // 新版本布局
        newVersionLayout = (LinearLayout) contentView.findViewById( R.id.ll_newversion );
        // 找到最新版本文字
        newVersionText =(TextView) contentView.findViewById( R.id.tv_newversion );	
        // 订单信息
        orderText =(TextView) contentView.findViewById( R.id.tv_order );	
        // 支付中心
        paidCenterText =(TextView) contentView.findViewById( R.id.tv_paidcenter );	
        // Every clickable view, including the two inside the logout dialog, uses this fragment as
        // listener; onClick tells them apart by id.
        paidCenterText.setOnClickListener( this);
        
        // 提现记录
        tixianRecordText =(TextView) contentView.findViewById( R.id.tv_tixianrecord );	
        tixianRecordText.setOnClickListener( this);
        // 设置点击监听
        orderText.setOnClickListener( this );
        newVersionLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        logoutCancelText.setOnClickListener(this);
        logoutConfirmText.setOnClickListener(this);
        logoutText.setOnClickListener(this);
    }
    
    
    @Override
	public final void onClick(View v) {
		// The confirm dialog's OK button shares the id button_submit but has its own
		// WithdrawClickListener, so only the page's withdraw button reaches the first case.
		switch (v.getId()) {
		case R.id.button_submit:
        	// Reads the formatted balance text, e.g. "99.99" shows the toast and "100.00" goes on
        	// to the confirm dialog.
        	if (Double.parseDouble(surplusText.getText().toString()) < 100) {
                Toast.makeText(context, "亲，一百元以上可以提现!", Toast.LENGTH_SHORT).show();
                return;
            }
            
            // Copies the formatted balance text into the confirm dialog's amount field.
            withdrawMoneyText.setText(surplusText.getText());
            // 显示确认框
            withdrawConfirmDialog.show();
			break;
        //点击顶部退出按钮后显示提示框
		case R.id.tv_logout:
		    logoutDialog.show();
			break;
			// 退出登录
		case R.id.tv_submit:
			
		    // 退出登录 ,清空保存的状态
            SharedPreferences starPreferences =
            		context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
            // commit writes synchronously, so the cleared user info is on disk before the process
            // is killed below.
            SharedPreferences.Editor editor = starPreferences.edit();
            editor.clear();
            editor.commit(); 
			
		    // 停止服务
		    getActivity().stopService(MainActivity.serviceIntent);
			// 退出所有Activity
            ActivityManage.getInstance().finishAll();
			// 结束进程
			android.os.Process.killProcess(android.os.Process.myPid());
			break;
			// 取消退出
		case R.id.tv_dismiss:
		    // Closes the logout dialog and leaves the user logged in.
		    logoutDialog.dismiss();
			break;
		case R.id.tv_order:
			// 订单信息
            Intent orderIntent = new Intent(context, IndentList.class);
			// Passes the balance as a double from the last successful account reply.
			orderIntent.putExtra("balancemoney", balance);
            startActivity(orderIntent);
			break;
		case R.id.tv_paidcenter: // 跳到支付中心
            startActivity(new Intent(context, PaidCenter.class));
            break;
		case R.id.tv_tixianrecord: // 提现记录
			startActivity(new Intent(context, TixianRecord.class));
            break;
		case R.id.ll_newversion:
		    // 检查最新版本，拼装sign, 后面跟上后缀
            String signString = "";
            // The version-check sign has no version or token part and adds type=0, unlike the
            // account and withdraw signs.
            signString += "channel=" + channel;
            signString += "timestamp=" + timestamp;
            signString += "type=0";
            signString += signSuffix;
            
            String sign = Md5Util.md5(signString.trim());
            String newVersionRequestUrl = newVersionUrl+"channel="+channel+"&type=0&timestamp="+timestamp+"" + sign;
            // Type 2 makes the response listener compare the server version with
            // AppConfig.version.
            requestData(newVersionRequestUrl.trim(), 2);
		  break;
		default:
			break;
		}
	}
}
