/*
 * Provides the screen where a user writes and posts a reply to an article, with a live count of
 * characters left out of 500. A draft is kept in the application's comment cache as a map holding
 * the text and the article id. onCreate restores it only when the ids match, and onPause stores it
 * while isSave is true and the box is not empty. A successful post clears the draft and sets
 * isSave false so it is not saved again. Posting runs on a worker thread guarded by isReplying,
 * its dialogs and toasts are posted through handler, and a toggle button switches between the soft
 * keyboard and the face view.
 */
package com.obtavel.android.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.DocAccessor;
import com.obtavel.android.entity.FaceEntity;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * Activity-评论资讯
 */
public class ConmentReply extends ZHActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private static final String TAG = "ConmentReply";
	private EditText contontEdit; // 输入评论内容
	/**
	 * Shows how many of the 500 characters are left; onCreate starts it at 500 and the text
	 * watcher rewrites it after every edit.
	 */
	TextView textsize;
	/**
	 * Created during construction on the UI thread, so runnables posted to it from the posting
	 * thread run on the UI thread.
	 */
	final Handler handler = new Handler();

	private String articleID; // 资讯文章id
	private String ssID; // 资讯频道id
	private String replyid; // 回复id
	private Context context;
	private Button inputChange; // 输入表情切换按钮

	private ProgressDialog pd;
	private MAppliction appliction;
	private List<FaceEntity> facelist;
	private AssetManager assetManager;
	private InputMethodManager imm;

	private LayoutInflater inflater;

	/**
	 * Cache key for the draft map, in which REPLY_ID holds the article id the draft belongs to and
	 * REPLY_CONTENT holds its text.
	 */
	private static final String REPLY_KEY = "reply_key";

	private static final String REPLY_ID = "reply_id";

	private static final String REPLY_CONTENT = "reply_content";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conment_reply);
		context = this;

		// 获取上个页面传过来的title
		String backname = getIntent().getStringExtra("backname");
		appliction = (MAppliction) getApplication();

		textsize = findViewById(R.id.textsize);
		textsize.setText("500");

		contontEdit = findViewById(R.id.bbs_reply_content);
		contontEdit.setOnClickListener(this);
		inflater = LayoutInflater.from(this);

		Button voice = findViewById(R.id.voice);
		voice.setOnClickListener(this);

		assetManager = getAssets();
		Button submit = findViewById(R.id.post);
		submit.setOnClickListener(this);

		Object[] obs = StaticMethod.initHead2(this, true, false, false,
				backname, null, null);
		Button cancel = (Button) obs[0];
		cancel.setOnClickListener(this);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		inputChange = findViewById(R.id.inputchange);
		inputChange.setOnClickListener(this);

		Intent intent = getIntent();
		articleID = intent.getStringExtra("articleID");
		// Restores the cached draft only if it was written for this same article; a draft for
		// another article stays in the cache untouched.
		if (appliction.getConmentCache().get(REPLY_KEY) != null
				&& articleID.equals(((Map) appliction.getConmentCache()
						.get(REPLY_KEY)).get(REPLY_ID)))
			contontEdit.setText((CharSequence) ((Map) appliction
					.getConmentCache().get(REPLY_KEY)).get(REPLY_CONTENT));
		ssID = intent.getStringExtra("ssid");
		replyid = intent.getStringExtra("replyid");
		Log.i(TAG, articleID + "---" + replyid);

		contontEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Example: after 12 characters are typed the counter shows 488.
				ConmentReply.this.textsize.setText("" + (500 - s.length()));
			}
		});
		// 显示软键盘，并收回表情
		showHide();
	}

	/**
	 * Stays true until a post succeeds; onPause checks it so a reply that was already posted is
	 * not cached again as a draft.
	 */
	private boolean isSave = true;

	/**
	 * 显示表情
	 */
	void showFaces() {
		// Hides the keyboard and shows the keyboard icon; isShowInput false makes the next toggle
		// tap call hideFaces.
		imm.hideSoftInputFromWindow(contontEdit.getWindowToken(), 0);
		inputChange.setBackgroundResource(R.drawable.icon_keyboard);
		isShowInput = false;
	}

	/**
	 * 显示输入法，隐藏表情
	 */
	private void showHide() {
		// One-shot timer: after 800 ms the task cancels its own timer and hands off to the UI
		// thread, because hideFaces touches views and the input method.
		final Timer timer = new Timer();
		TimerTask tt = new TimerTask() {

			@Override
			public void run() {
				timer.cancel();

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						hideFaces();
					}
				});
			}
		};
		timer.schedule(tt, 800);
	}

	/**
	 * 隐藏表情
	 */
	void hideFaces() {
		Log.i(TAG, "no");
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.showSoftInput(contontEdit, 0);

		// The toggle now shows the face icon, and isShowInput true makes the next toggle tap call
		// showFaces.
		inputChange.setBackgroundResource(R.drawable.icon_expression);
		isShowInput = true;
	}

	/**
	 * Set while one post is in flight; checking and setting it inside synchronized(this) stops a
	 * second tap from starting a parallel request, and the finally block resets it whatever the
	 * outcome.
	 */
	private volatile boolean isReplying = false;
	int i = 0;
	private boolean isShowInput = true;// 是否显示输入框，用于切换表情和输入框

	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.back:
			super.buttonKeyBack();
			finish();
			break;
		case R.id.post:
			// Each tap starts a new thread for the request, off the UI thread; extra taps are
			// dropped by the isReplying check inside the thread, not by skipping the thread.
			Thread a = new Thread() {
				Map<String, String> map = null;

				@SuppressWarnings("unchecked")
				public void run() {
					// Text is read on the worker thread; input that is blank or only whitespace
					// goes to the else branch, which shows a dialog asking for valid content.
					final String contont = contontEdit.getText().toString();
					if (contont.trim() != "" && !contont.trim().equals("")
							&& contont != null) {
						synchronized (ConmentReply.this) {
							if (isReplying == true) {
								return;
							}
							isReplying = true;
						}
						try {
							showProgressDialog();
							String contonter = null;
							// Angle brackets are escaped before sending, e.g. "a<b>" becomes
							// "a&lt;b&gt;". Neither replacement adds a bracket, so the two steps
							// can run in either order.
							contonter = contont.replaceAll(">", "&gt;");
							contonter = contonter.replaceAll("<", "&lt;");
							// Sends the escaped text with the article, reply and channel ids; a
							// non-empty returned map counts as success, and its "detail" entry
							// becomes the toast.
							map = DocAccessor.docComments(context,
									contonter, articleID, replyid, ssID, null);
							// Result code 111 is set once the call returns without an exception,
							// whether or not the returned map reports success.
							setResult(111);
							closeProgressDialog();
						} catch (ClientProtocolException e) {
							e.printStackTrace();
							closeProgressDialog();
						} catch (IOException e) {
							e.printStackTrace();
							closeProgressDialog();
						} catch (JSONException e) {
							i = 0;
							e.printStackTrace();
							closeProgressDialog();
						} finally {
							// Runs even after a caught exception; map is then still null, so the
							// failure toast is shown.
							isReplying = false;
							if (map != null && map.size() != 0) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(context,
												(String) map.get("detail"),
												Toast.LENGTH_SHORT).show();
										Statistic.insert("17", context);
										isSave = false;
										// Clears the cached draft and turns off isSave so onPause
										// does not store the posted text again.
										appliction.setConmentCache(REPLY_KEY, null);

									}
								});

								closeProgressDialog();
							} else {
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(context,
												"抱歉，回复不成功",
												Toast.LENGTH_SHORT).show();
									}
								});
								return;
							}

						}

					} else {

						handler.post(new Runnable() {
							@SuppressWarnings("deprecation")
							@Override
							public void run() {
								AlertDialog dlg = new AlertDialog.Builder(
										context)
										.setTitle(null)
										.setMessage(
												"请输入有效内容")
										.setPositiveButton(
												R.string.ok,
												new android.content.DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
													}

												}).create();
								dlg.show();
							}
						});
					}
					closeProgressDialog();
				}
			};
			a.start();
			break;
		case R.id.bbs_reply_content:
			hideFaces();
			Log.i(TAG, contontEdit.getText().toString());
			break;
		case R.id.inputchange:
			if (isShowInput) {
				showFaces();

			} else {
				hideFaces();
			}
			break;
		}
	}

	private void showProgressDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Opens a dialog only when none is showing, so repeated calls do not stack
					// dialogs; being cancelable, it can be dismissed while the request goes on.
					if (pd == null || pd.isShowing() == false) {
						pd = ProgressDialog.show(ConmentReply.this, null,
								getString(R.string.wait));
						pd.setCancelable(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * May run several times for one post; each call cancels pd again on the UI thread, and any
	 * exception is caught and printed.
	 */
	private void closeProgressDialog() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					if (pd != null) {
						pd.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 文本转为图片
	 * 
	 * @param string
	 * @return
	 */

	public SpannableString txtToImg(String string) throws IOException {
		// Turns only the first bracketed phrase into an image, using the first "[" and the first
		// "]": for "[smile]" start is 0, end is 6, and the span covers indices 0 to 6. Text with
		// no "[" or no "]" is returned unchanged.
		SpannableString ss = new SpannableString(string);
		int start = 0, end = 0;
		if (string.indexOf("[", start) == -1)
			return ss;
		if (string.indexOf("]", end) == -1)
			return ss;
		String imageName = "";
		end = string.indexOf("]", end);
		start = string.indexOf("[", start);
		String imageString = string.substring(start, end + 1);
		// If several faces share the phrase, the last match in facelist wins.
		for (FaceEntity f : facelist) {
			if (f.getPhrase().equals(imageString)) {
				imageName = f.getPosition();
			}
		}
		Drawable drawable = Drawable.createFromStream(
				assetManager.open("face/" + imageName), null);
		Log.i(TAG, "face/" + imageName);

		if (drawable != null) {

			// Draws the face at a fixed 35 by 35 and lays it over the bracketed text, so the
			// phrase characters stay in the text but show as the image.
			drawable.setBounds(0, 0, 35, 35);
			ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
			ss.setSpan(span, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		return ss;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Inserts the chosen face's phrase at the cursor as an image span; the spannable is built
		// a second time only for the log line.
		int cursor = contontEdit.getSelectionStart();
		try {
			contontEdit.getText().insert(cursor,
					txtToImg(facelist.get(position).getPhrase()));
			Log.i(TAG, txtToImg(facelist.get(position).getPhrase()).toString());
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// Saves a draft only while isSave is true and the box is not empty; an empty box leaves
		// any earlier cached draft in place.
		if (isSave&&!"".equals(contontEdit.getText().toString())) {
			Log.i(TAG, contontEdit.getText().toString());

			Map<String, String> map = new HashMap<String, String>();
			map.put(REPLY_CONTENT, contontEdit.getText().toString());
			map.put(REPLY_ID, articleID);
			appliction.setConmentCache(REPLY_KEY, map);
		}
		super.onPause();
	}
}
