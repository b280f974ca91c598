/*
 * A product review screen where the user gives a star rating and writes a title, good points, bad
 * points and a summary, then submits them. The unfinished draft lives in the application object:
 * onPause saves the fields unless the last send succeeded, and onResume restores them only when
 * the saved product id matches this one. submitComment copies the views into fields and validates
 * them with verifyContent. It then checks the network and the session, sending the user to Login
 * when there is no session; onActivityResult retries after login. The send runs on a worker thread
 * that posts one result message back through the handler.
 */
package com.obtavel.android.price.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ProductAccessor;
import com.obtavel.android.personal.ui.Login;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.NetUtil;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

/**
 * 点评界面
 *
 */
public class PriceProductCommentActivity extends ZHActivity implements View.OnClickListener, View.OnFocusChangeListener{
	private Button back;
	private RatingBar ratStar;
	private TextView ratDesc;
	private EditText commTitle;
	private EditText commNice;
	private EditText commFault;
	private EditText commSumm;
	
	private Button replyComm;
	private ScrollView commentBody;
	private ProgressBar commProgress;
	private LinearLayout ll_title;
	private LinearLayout ll_nice;
	private LinearLayout ll_fault;
	private LinearLayout ll_summary;
	
	/**
	 * Parsed from MAppliction.producId, or 0 when that text is not a number; also the key that
	 * decides whether a saved draft belongs to this screen.
	 */
	private int proId;
	private float rating;
	private String title;
	private String niceDesc;
	private String faultDesc;
	private String summary;
	
	private String userName;
	
	private SharedPreferences sp;
	/**
	 * True while a send is in flight so repeated taps return early; cleared when the worker ends
	 * or when the login redirect is taken.
	 */
	private boolean isReplying=false;
	/**
	 * Created in onCreate on the main thread, so runnables posted from the worker touch the views
	 * on the UI thread.
	 */
	private Handler handler; 
	private MAppliction mApplication;
	private Context context;
	/**
	 * Result code of the last send, starting at 0 (equal to COMMENT_FAILURE); onPause compares it
	 * with COMMENT_SUCCESS to decide between keeping and clearing the draft.
	 */
	private int callback;
	/**
	 * Codes compared with the int returned by ProductAccessor.sendCommentNew; -6 is handled inline
	 * as the too-short-interval case.
	 */
	private final int COMMENT_SUCCESS=1;
	private final int COMMENT_FAILURE=0;
	private final int COMMENT_RECHECK=-1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticMethod.changeStyle(this);
		setContentView(R.layout.price_product_comment);
		context=this;
		mApplication = (MAppliction) getApplication();
		mApplication.setSlidingFinish(this);
		
		handler=new Handler();
		
		Object[] obs = StaticMethod.initHead2(this, true, false, false, "撰写点评", null, null);
		back = (Button) obs[0];
		ratStar=findViewById(R.id.rb_star_rate);
		ratDesc=findViewById(R.id.tv_star_desc);
		commTitle=findViewById(R.id.et_comment_title);
		commNice=findViewById(R.id.et_comment_nice);
		commFault=findViewById(R.id.et_comment_fault);
		commSumm=findViewById(R.id.et_comment_summary);
		replyComm=findViewById(R.id.bt_reply_comment);
		commentBody=findViewById(R.id.sv_comment_body);
		commProgress=findViewById(R.id.comment_progressbar);
		commProgress.setVisibility(View.GONE);
		
		ll_title=findViewById(R.id.ll_title);
		ll_nice=findViewById(R.id.ll_nice);
		ll_fault=findViewById(R.id.ll_fault);
		ll_summary=findViewById(R.id.ll_summary);
		
		back.setOnClickListener(this);
		// The touch listener only swaps the pressed colour and returns false, so the tap still
		// reaches onClick.
		replyComm.setOnTouchListener(new LoginOnTouchListener());
		replyComm.setOnClickListener(this);

		try {
			proId=Integer.parseInt(MAppliction.producId);
		} catch (NumberFormatException e1) {
			proId=0;
		}

		sp=getSharedPreferences("Login", Context.MODE_PRIVATE);
		userName=sp.getString("username", "");
		
		// Starting at 0 makes verifyContent reject the form until a star is chosen; onResume may
		// then replace it with a saved rating.
		ratStar.setRating(0);
		ratStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// Only exact whole values have a label; any value between them matches no branch
				// and leaves the previous text shown.
				if(rating==0){
					ratDesc.setText("点星星来给产品打分吧~");
				}
				
				if(rating==1){
					ratDesc.setText("很差");
				}
				
				if(rating==2){
					ratDesc.setText("较差");
				}

				if(rating==3){
					ratDesc.setText("一般");
				}

				if(rating==4){
					ratDesc.setText("较好");
				}

				if(rating==5){
					ratDesc.setText("很好");
				}

			}
		});
		commTitle.setOnFocusChangeListener(this);
		commNice.setOnFocusChangeListener(this);
		commFault.setOnFocusChangeListener(this);
		commSumm.setOnFocusChangeListener(this);

	}
	@Override
	protected void onResume() {
		super.onResume();

		// Example: leaving product 12 mid-edit stores proId 12 with the draft; reopening product
		// 12 restores it, while opening any other product clears the form.
		if(proId==mApplication.getProId()){
			ratStar.setRating(mApplication.getRating());
			commTitle.setText(mApplication.getTitle());
			commNice.setText(mApplication.getNiceDesc());
			commFault.setText(mApplication.getFaultDesc());
			commSumm.setText(mApplication.getSummary());
		}else{
			ratStar.setRating(0);
			commTitle.setText("");
			commNice.setText("");
			commFault.setText("");
			commSumm.setText("");
		}
		sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
		userName=sp.getString("userid", "");
	}
	@Override
	protected void onPause() {
		super.onPause();
		// After a successful send the fields are emptied, but the stored product id is left as it
		// was.
		if(callback!=COMMENT_SUCCESS){
			mApplication.setProId(proId);
			mApplication.setRating(ratStar.getRating());
			mApplication.setTitle(commTitle.getText().toString());
			mApplication.setNiceDesc(commNice.getText().toString());
			mApplication.setFaultDesc(commFault.getText().toString());
			mApplication.setSummary(commSumm.getText().toString());
		}else{
			mApplication.setRating(0);
			mApplication.setTitle("");
			mApplication.setNiceDesc("");
			mApplication.setFaultDesc("");
			mApplication.setSummary("");
		}
	}
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.back:
			// The keyboard is hidden before finishing so it does not stay open over the previous
			// screen.
			super.buttonKeyBack();
			if(PriceProductCommentActivity.this.getCurrentFocus()!=null){
				InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(PriceProductCommentActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			PriceProductCommentActivity.this.finish();
			break;
		case R.id.bt_reply_comment:
			// The "463" event is recorded in both statistics services on every tap, before
			// validation runs.
			Statistic.insert("463", context);
			MobclickAgent.onEvent(context,"463");
			submitComment();
			break;
			
		default:
			break;
		}

	}
	
	private void submitComment() {
		// The values are copied into fields so the worker thread reads these snapshots rather than
		// the views.
		rating=ratStar.getRating();
		title=commTitle.getText().toString();
		niceDesc=commNice.getText().toString();
		faultDesc=commFault.getText().toString();
		summary=commSumm.getText().toString();
		
		int verifyCallback=verifyContent();
		
		// verifyContent has already shown its own toast when it returns COMMENT_FAILURE.
		if(verifyCallback!=COMMENT_FAILURE){
			if(!NetUtil.isNetworkAvailable(context)){
				Toast.makeText(context, "点评失败，请检查网络", Toast.LENGTH_SHORT).show();
				return;
			}
			if(isReplying) return;

			isReplying=true;
			String mmSsid = mApplication.getSsid();
			// A null session id means the user is not logged in. Login opens with request code 5
			// and COMEFROM 5, and isReplying is reset so the retry after login is not blocked.
			if(mmSsid==null){
				// 提示用户先登录后再评论
				Toast.makeText(context, "请登录后发表点评", Toast.LENGTH_SHORT).show();
				Intent intent=new Intent(context, Login.class);
				Bundle bundle=new Bundle();
				bundle.putInt(Login.COMEFROM, 5);
				intent.putExtras(bundle);
				startActivityForResult(intent, 5);
				isReplying=false;
			}else{
				// The progress bar is hidden again by whichever result runnable is posted.
				commProgress.setVisibility(View.VISIBLE);
				new Thread() {
					public void run() {
						// Separates a thrown exception from a normal reply with a non-success
						// code.
						boolean failed = false;
						try {
							// 提交评论
							callback = ProductAccessor.sendCommentNew(mApplication,
									proId, userName, rating, title, niceDesc, faultDesc, summary, 1);
							
							Log.i("DJT", callback+"");
							isReplying = false;
						} catch (Exception e) {
							isReplying = false;
							failed = true;
							callback = COMMENT_FAILURE;
							e.printStackTrace();
						} finally {
							// The finally block posts exactly one runnable, picked first by failed
							// and then by callback; any code other than 1, -1 or -6 shows the
							// already-reviewed message.
							isReplying=false;
							if(failed){
								handler.post(new Runnable() {
									public void run() {
										commProgress.setVisibility(View.GONE);
										Toast.makeText(mApplication, "点评失败，请检查网络", Toast.LENGTH_SHORT).show();
									}
								});
							}else if(callback==COMMENT_SUCCESS){
								handler.post(new Runnable() {
									public void run() {
										commProgress.setVisibility(View.GONE);
										Toast.makeText(mApplication, "点评成功，请耐心等待审核", Toast.LENGTH_SHORT).show();
										// The screen finishes only on success; the onPause that
										// follows sees COMMENT_SUCCESS and clears the stored
										// draft.
										PriceProductCommentActivity.this.finish();
									}
								});
							}else if(callback==COMMENT_RECHECK){
								handler.post(new Runnable() {
									public void run() {
										commProgress.setVisibility(View.GONE);
										Toast.makeText(mApplication, "已有点评正在审核，请审核通过再试", Toast.LENGTH_SHORT).show();
									}
								});
							}else if(callback==-6){
								handler.post(new Runnable() {
									public void run() {
										commProgress.setVisibility(View.GONE);
										Toast.makeText(mApplication, "点评时间间隔太短，请稍后再试", Toast.LENGTH_SHORT).show();
									}
								});
							}else{
								handler.post(new Runnable() {
									public void run() {
										commProgress.setVisibility(View.GONE);
										Toast.makeText(mApplication, "你已经点评过这个产品了", Toast.LENGTH_SHORT).show();
									}
								});
							}
						}
					}
				}.start();
			}
		}

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 5 from Login is treated as a completed login; the user name is read
		// again and submitComment re-reads and re-validates the current views.
		if(resultCode==5){
			 sp=getSharedPreferences("Login", Context.MODE_PRIVATE);
			 userName=sp.getString("username", "");
			 Log.i("DJT",userName);
			 submitComment();
		}
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, showing one toast. The order is:
	 * rating, title present, title length 4 to 20, at least one of good or bad points, summary
	 * present, summary length 4 to 500. Lengths count untrimmed characters, so a title "abc" (3)
	 * fails and "abcd" (4) passes. Returns 1 only when every check passes.
	 */
	private int verifyContent(){
		int flag=COMMENT_FAILURE;
		if(rating==0){
			Toast.makeText(context, "评分不能为空", Toast.LENGTH_SHORT).show();
		}else if(title.trim() == "" || title.trim().equals("") || title == null){
			Toast.makeText(context, "标题不能为空", Toast.LENGTH_SHORT).show();
		}else if(title.length()<4||title.length()>20){
			Toast.makeText(context, "标题字数不符合要求", Toast.LENGTH_SHORT).show();
		}else if((niceDesc.trim() == "" || niceDesc.trim().equals("") || niceDesc == null)
				&&(faultDesc.trim() == "" || faultDesc.trim().equals("") || faultDesc == null)){
			Toast.makeText(context, "优点和缺点至少填一项", Toast.LENGTH_SHORT).show();
		}else if(summary.trim() == "" || summary.trim().equals("") || summary == null){
			Toast.makeText(context, "总结不能为空", Toast.LENGTH_SHORT).show();
		}else if(summary.length()<4||summary.length()>500){
			Toast.makeText(context, "总结字数不符合要求", Toast.LENGTH_SHORT).show();
		}else{
			flag=1;
		}
		return flag;
	}
	/**
	 * Darkens the submit button while it is pressed and restores the normal colour on release.
	 */
	class LoginOnTouchListener implements View.OnTouchListener {

		@SuppressLint("ResourceAsColor")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			NBSEventTrace.onTouchEvent(v, event);

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				replyComm.setBackgroundResource(R.color.login_btn_down_color);
				break;
			case MotionEvent.ACTION_UP:
				replyComm.setBackgroundResource(R.color.login_btn_color);
				break;
			}
			return false;
		}
	}
	/**
	 * Each text field's surrounding layout shows the highlighted frame while the field has focus
	 * and the plain frame once focus leaves.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.et_comment_title:
			if(hasFocus){
				ll_title.setBackgroundResource(R.drawable.login_srk_down);
			}else{
				ll_title.setBackgroundResource(R.drawable.login_srk);
			}
			break;
		case R.id.et_comment_nice:
			if(hasFocus){
				ll_nice.setBackgroundResource(R.drawable.login_srk_down);
			}else{
				ll_nice.setBackgroundResource(R.drawable.login_srk);
			}
			break;
		case R.id.et_comment_fault:
			if(hasFocus){
				ll_fault.setBackgroundResource(R.drawable.login_srk_down);
			}else{
				ll_fault.setBackgroundResource(R.drawable.login_srk);
			}
			break;
		case R.id.et_comment_summary:
			if(hasFocus){
				ll_summary.setBackgroundResource(R.drawable.login_srk_down);
			}else{
				ll_summary.setBackgroundResource(R.drawable.login_srk);
			}
			break;
		default:
			break;
		}
	}
	
}
