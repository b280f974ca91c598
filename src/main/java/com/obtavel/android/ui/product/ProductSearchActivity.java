/*
 * Searches products by keyword: a WebView shows hot words until results exist, and a ListView
 * shows the matching subcategories. A keyword comes either from the search button or from the page
 * through the WebJs bridge, and both paths set the keyword field and call search on the UI thread.
 * search runs the request on a worker thread and posts each result branch back through handler,
 * switching which of the two views is visible. Tapping a subcategory row passes its id to
 * startProductList.
 */
package com.obtavel.android.ui.product;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ProductApi;
import com.obtavel.android.model.produ.SearchResult;
import com.obtavel.android.model.produ.Searchsubcate;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

import java.net.URLEncoder;
import java.util.ArrayList;

public class ProductSearchActivity extends ZHActivity implements
		AdapterView.OnItemClickListener {
	private Context context;
	private ListView list;
	private ArrayList<Searchsubcate> subcateList;
	private ListAdapter adapter;
	/**
	 * Created while the activity is constructed on the UI thread, so posts from the worker thread
	 * and the JavaScript bridge run there.
	 */
	private Handler handler = new Handler();
	private String keyword;
	WebView hotWord;
	private String urlKey = "http://lib.wap.example/pad/keyword.php?type=2&version=and305";
	/**
	 * Guards against overlapping searches: false while a request is running, and reset in search's
	 * finally block.
	 */
	private boolean down = true;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_search_view);
		MAppliction.getInstance().setSlidingFinish(this);
		this.context = this;
		list = findViewById(R.id.list);
		subcateList = new ArrayList<Searchsubcate>();
		adapter = new ListAdapter(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		TextView title = findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("backname"));
		hotWord = findViewById(R.id.search_hot);
		// The page calls showkey on the object registered as WebViewJs, which needs JavaScript
		// enabled; caching is off so the hot-word page is fetched fresh each time.
		hotWord.getSettings().setJavaScriptEnabled(true);
		hotWord.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		hotWord.addJavascriptInterface(new WebJs(), "WebViewJs");
		final EditText et = findViewById(R.id.search_text);
		et.setHint("请输入产品关键字");
		Button button = findViewById(R.id.search_but);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);

				String text = et.getText().toString();
				// Blank or whitespace-only input only shows a toast; otherwise the entered text,
				// untrimmed, becomes the keyword.
				if (text != null && !"".equals(text.trim())) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					Statistic.insert("23", ProductSearchActivity.this);
					// Clearing first matters because the type 1 result branch appends with addAll
					// rather than replacing the list.
					subcateList.clear();
					adapter.notifyDataSetChanged();
					keyword = text;
					search();
				} else {
					Toast.makeText(context, "请输入搜索关键字", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads the hot-word page on every start while no results are listed, so returning to a
		// screen that has results keeps the list visible.
		if (subcateList.size() < 1) {
			hotWord.loadUrl(urlKey);
			list.setVisibility(View.GONE);
			hotWord.setVisibility(View.VISIBLE);
		}
	}

	class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return subcateList.size();
		}

		@Override
		public Object getItem(int position) {
			return subcateList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Searchsubcate sub = subcateList.get(position);
			ViewItem vit;
			// Rows are recycled: a new row inflates the layout and caches its two TextViews in the
			// tag, and a reused row reads them back instead of looking them up again.
			if (convertView == null) {
				vit = new ViewItem();
				convertView = inflater.inflate(R.layout.product_search_list_item, null);
				vit.sub_name = convertView.findViewById(R.id.sub_name);
				vit.sub_num  = convertView.findViewById(R.id.sub_num);
				convertView.setTag(vit);
			}else {
				vit = (ViewItem) convertView.getTag();
			}
			vit.sub_name.setText(sub.getName());
			vit.sub_num.setText(sub.getNum()+"款产品");
			return convertView;
		}

		class ViewItem {
			TextView sub_name;
			TextView sub_num;
		}
	}

	private void search() {
		// A call made while a search is in flight is dropped without any message.
		if (down) {
			down = false;
			final ProgressDialog pd = new ProgressDialog(this);
			pd.setMessage("获取列表...");
			pd.show();
			new Thread() {
				@Override
				public void run() {
					try {
						// The keyword is URL-encoded as UTF-8 before the request; a null result is
						// turned into an exception so that it shares the failure toast.
						final SearchResult sr = ProductApi.getSearchResult(context, URLEncoder.encode(keyword, "UTF-8"));
						if (sr == null) {
							throw new Exception();
						}
						// Result type 1 lists subcategories, type 2 opens the product list with id
						// "-1", and type 3 means no results; any other type only dismisses the
						// dialog and clears the guard.
						if (sr.getType() == 1) {
							handler.post(new Runnable() {
								public void run() {
									subcateList.addAll(sr.getSubcateSearch());
									adapter.notifyDataSetChanged();
									if (subcateList.size() < 1) {
										Toast.makeText(context, "暂无搜索结果", Toast.LENGTH_SHORT).show();
										list.setVisibility(View.GONE);
										hotWord.setVisibility(View.VISIBLE);
									}else {
										hotWord.setVisibility(View.GONE);
										list.setVisibility(View.VISIBLE);
									}
								}
							});
						} else if (sr.getType() == 2) {
							handler.post(new Runnable() {
								public void run() {
									startProductList("-1");
								}
							});
						} else if (sr.getType() == 3) {
							handler.post(new Runnable() {
								public void run() {
									Toast.makeText(context, "暂无搜索结果", Toast.LENGTH_SHORT).show();
									list.setVisibility(View.GONE);
									hotWord.setVisibility(View.VISIBLE);
								}
							});
						}
					} catch (Exception e) {
						handler.post(new Runnable() {
							public void run() {
								Toast.makeText(context, "暂无搜索结果", Toast.LENGTH_SHORT).show();
							}
						});
						e.printStackTrace();
					} finally {
						// Dismissal is posted to the UI thread because this finally block runs on
						// the worker thread.
						if (pd.isShowing()) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									pd.dismiss();
								}
							});
						}
						down = true;
					}
				}
			}.start();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Statistic.insert("204", this);
		// position indexes subcateList directly, since the adapter exposes rows in the same order.
		Searchsubcate sub = subcateList.get(position);
		startProductList(sub.getSubid());
	}

	private void startProductList(String subid) {
	}

	class WebJs {
		@JavascriptInterface
		public void showkey(final String key) {
			Statistic.insert("220", ProductSearchActivity.this);
			// JavaScript calls arrive off the UI thread; the search shows a dialog
			handler.post(new Runnable() {
				public void run() {
					keyword = key;
					search();
				}
			});
		}
	}
}
