/*
 * Shows a candlestick chart for the instrument type passed in the launching intent. The user picks
 * the main-chart overlay, the lower indicator chart and the time period, and the data is fetched
 * again from the server when the period changes. initViews groups the bound tab views into three
 * lists, sets up the chart and loads the one-minute series. Each tab click recolours its own
 * group, clears the chart selection, and then either changes what the chart draws or fetches a new
 * series through loadData.
 */
package com.velrodor.sportpie.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.github.fujianlian.klinechart.DataHelper;
import com.github.fujianlian.klinechart.KLineChartAdapter;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.KLineEntity;
import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class KLineActivity extends BaseActivity {

	@BindView(R.id.maText)
	TextView maText;
	@BindView(R.id.bollText)
	TextView bollText;
	@BindView(R.id.mainHide)
	TextView mainHide;
	@BindView(R.id.macdText)
	TextView macdText;
	@BindView(R.id.kdjText)
	TextView kdjText;
	@BindView(R.id.rsiText)
	TextView rsiText;
	@BindView(R.id.wrText)
	TextView wrText;
	@BindView(R.id.subHide)
	TextView subHide;

	@BindView(R.id.fenText)
	TextView fenText;
	@BindView(R.id.kText_1)
	TextView kText1;
	@BindView(R.id.kText_15)
	TextView kText15;
	@BindView(R.id.kText_hour)
	TextView kTextHour;
	@BindView(R.id.kText_day)
	TextView kTextDay;
	@BindView(R.id.kText_week)
	TextView kTextWeek;
	@BindView(R.id.kLineChartView)
	KLineChartView kLineChartView;

	/**
	 * Overlay tabs in the order MA, BOLL, hide. The MA, BOLL and hide cases highlight their tab by
	 * its position in this list.
	 */
	private List<TextView>  mainTabs=new ArrayList<>();

	/**
	 * Lower-chart tabs, all reset to white before one of them is highlighted.
	 */
	private List<TextView>  subTabs=new ArrayList<>();

	/**
	 * Period tabs, including the line-mode tab fenText, all reset to white before one of them is
	 * highlighted.
	 */
	private List<TextView>  periodTabs=new ArrayList<>();
	/**
	 * The last series received, replaced on each successful load.
	 */
	private List<KLineEntity> list;
	private int mainIndex = 0;

	/**
	 * Requests the series for the given period string and the intent's "type" extra. The result
	 * arrives in the MyObserver callbacks rather than being returned.
	 */
	private void loadData(String time) {

		OtherRequest.getKLine(this, time, getIntent().getStringExtra("type"), new MyObserver<List<KLineEntity>>(this) {
			@Override
			public void onSuccess(List<KLineEntity> data) {
				list=data;
				// A fresh adapter is built on every success, so switching period replaces the old
				// series instead of adding to it. DataHelper.calculate runs on the received
				// entities before the adapter is attached to the chart.
				kLineChartView.justShowLoading();
				KLineChartAdapter adapter=new KLineChartAdapter();
				adapter.addHeaderData(list);
				DataHelper.calculate(list);
				adapter.addFooterData(list);
				kLineChartView.setAdapter(adapter);
				kLineChartView.startAnimation();
				kLineChartView.invalidate();
				kLineChartView.refreshEnd();
				adapter.notifyDataSetChanged();

				Log.e("object",list.toString());

			}

			@Override
			public void onFailure(Throwable e, String errorMsg) {
				// On failure the chart keeps the series it already showed, and a short toast
				// reports the error.
				ToastUtil.showToastShort(KLineActivity.this, errorMsg);
			}
		});
	}


	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_kline;
	}

	@Override
	protected void initDatas() {

	}
	@Override
	protected void updateViews() {

	}

	@Override
	protected void initViews() {

		kLineChartView.setDateTimeFormatter(new DateFormatter());
		kLineChartView.setGridRows(4);
		kLineChartView.setGridColumns(4);

		// Insertion order matters only for mainTabs, whose click cases highlight by position. The
		// other two groups highlight through their fields.
		mainTabs.add(maText);
		mainTabs.add(bollText);
		mainTabs.add(mainHide);

		subTabs.add(macdText);
		subTabs.add(kdjText);
		subTabs.add(rsiText);
		subTabs.add(wrText);
		subTabs.add(subHide);

		periodTabs.add(fenText);
		periodTabs.add(kText1);
		periodTabs.add(kText15);
		periodTabs.add(kTextHour);
		periodTabs.add(kTextDay);
		periodTabs.add(kTextWeek);
		// The first load is the one-minute series, the same period the kText_1 tab requests.
		loadData("1min");
	}

	@OnClick({R.id.maText, R.id.bollText, R.id.mainHide, R.id.macdText, R.id.kdjText, R.id.rsiText, R.id.wrText, R.id.subHide, R.id.fenText, R.id.kLineChartView, R.id.kText_1, R.id.kText_15, R.id.kText_hour,  R.id.kText_day,  R.id.kText_week})
	public void onViewClicked(View view) {
		// Each branch calls hideSelectData before changing what the chart draws or reloading, so a
		// point selected in the old drawing is cleared.
		switch (view.getId()) {
			case R.id.maText:
				for (int i = 0; i < mainTabs.size(); i++) {
					mainTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				// Index 0 is maText only while mainTabs keeps its insertion order.
				mainTabs.get(0).setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.changeMainDrawType(Status.MA);

				break;
			case R.id.bollText:
				for (int i = 0; i < mainTabs.size(); i++) {
					mainTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				mainTabs.get(1).setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.changeMainDrawType(Status.BOLL);
				break;
			case R.id.mainHide:
				for (int i = 0; i < mainTabs.size(); i++) {
					mainTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				mainTabs.get(2).setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.changeMainDrawType(Status.NONE);
				break;
			// The setChildDraw index follows the order MACD 0, KDJ 1, RSI 2, WR 3. subHide calls
			// hideChildDraw instead of passing an index.
			case R.id.macdText:
				for (int i = 0; i < subTabs.size(); i++) {
					subTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kLineChartView.hideSelectData();
				macdText.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.setChildDraw(0);
				break;
			case R.id.kdjText:
				for (int i = 0; i < subTabs.size(); i++) {
					subTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kLineChartView.hideSelectData();
				kdjText.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.setChildDraw(1);
				break;
			case R.id.rsiText:
				for (int i = 0; i < subTabs.size(); i++) {
					subTabs.get(i)  .setTextColor(getResources().getColor(R.color.white));
				}
				kLineChartView.hideSelectData();
				rsiText.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.setChildDraw(2);
				break;
			case R.id.wrText:
				for (int i = 0; i < subTabs.size(); i++) {
					subTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kLineChartView.hideSelectData();
				wrText.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.setChildDraw(3);
				break;
			case R.id.subHide:
				for (int i = 0; i < subTabs.size(); i++) {
					subTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				subHide.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.hideChildDraw();
				break;
			// Switches the main chart to line mode without fetching anything, so the line shows
			// whichever period was loaded last.
			case R.id.fenText:
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				fenText.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(true);
				break;
			// Each period tab turns line mode off and then reloads with its own period string. For
			// example, kText_15 sends "15min" and kText_week sends "1week".
			case R.id.kText_1://1分
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kText1.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(false);
				loadData("1min");
				break;
			case R.id.kText_15://15分
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kText15.setTextColor(getResources().getColor(R.color.colorAccent));

				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(false);
				loadData("15min");
				break;
			case R.id.kText_hour://1小时
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kTextHour.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(false);
				loadData("60min");
				break;
			case R.id.kText_day://日
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kTextDay.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(false);
				loadData("1day");
				break;
			case R.id.kText_week://周
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kTextWeek.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(false);
				loadData("1week");
				break;

			// A tap on the chart resets the period tabs to white and turns line mode off, but it
			// does not fetch new data.
			case R.id.kLineChartView:
				for (int i = 0; i < periodTabs.size(); i++) {
					periodTabs.get(i).setTextColor(getResources().getColor(R.color.white));
				}
				kLineChartView.setTextColor(getResources().getColor(R.color.colorAccent));
				kLineChartView.hideSelectData();
				kLineChartView.setMainDrawLine(false);
				break;
		}
	}
}
