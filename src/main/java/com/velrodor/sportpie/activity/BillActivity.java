/*
 * Shows a paged list of bill records: each request goes through PersonalRequest.getBill, every
 * returned BillEntity becomes a Bill with a millisecond timestamp, and the Bill is appended to the
 * list that BillAdapter also holds. The first page loads on the first resume. Later pages load
 * when the pull list asks for more. Picking a month in the header's date dialog clears the list,
 * resets the counter and reloads. The page and date fields are the request state shared by all
 * three paths, and each success advances page by one.
 */
package com.velrodor.sportpie.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.BillAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.dialog.FixedHoloDatePickerDialog;
import com.velrodor.sportpie.entity.Bill;
import com.velrodor.sportpie.entity.BillEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.PersonalRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.velrodor.sportpie.view.PullFreshListView;
import com.velrodor.sportpie.view.PullStickyListView;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillActivity extends BaseActivity implements PullFreshListView.ListViewPlusListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView no_data;

    private PullStickyListView listView;
    private ArrayList<Bill> bills;
    /**
     * Page index sent with the next request as a string. It rises by one on every success,
     * including an empty one, and a month pick sets it back to 0.
     */
    private int page = 0;
    /**
     * Empty until a month is picked in onDateSet. After that it holds the year and the zero-padded
     * month joined by a hyphen.
     */
    private String date = "";
    private BillAdapter adapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bill;
    }


    @Override
    protected void initViews() {
        title.setText("账单");
        listView = (PullStickyListView) findViewById(R.id.list);
        bills = new ArrayList<>();
        listView.setLoadEnable(true);
        listView.setListViewPlusListener(this);
        // The adapter shares the bills list, so rows appear only after items are appended and
        // notifyDataSetChanged runs. The callback fires from the header view and opens a
        // Holo-themed date picker that starts on today.
        adapter = new BillAdapter(this, bills, new BillAdapter.MyClickListener() {
            @Override
            public void myOnClick(View viewHeader) {
                Calendar c = Calendar.getInstance();
                Context dialogContext = new ContextThemeWrapper(BillActivity.this, android.R.style.Theme_Holo_Light_Dialog);
                DatePickerDialog di = new FixedHoloDatePickerDialog(
                        dialogContext,
                        mdateListener,
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                /** 设置日期适配器只能到当前事件*/
                di.getDatePicker().setMaxDate(System.currentTimeMillis());
                di.show();
            }
        });
        listView.setAdapter(adapter);

    }

    @Override
    protected void initDatas() {
        // Sends the current month filter and page number. Because of this, onDateSet must reset
        // both fields before it calls this method.
        PersonalRequest.getBill(this, date, page + "", new MyObserver<List<BillEntity>>(this) {
            @Override
            public void onSuccess(List<BillEntity> billEntities) {
                listView.stopLoadMore();
                // The counter moves before the loop, so an empty response still advances it and
                // the next load-more asks for the following page.
                page++;
                for (int i = 0; i < billEntities.size(); i++) {
                    Bill data =
                            new Bill(billEntities.get(i).getCount(), dateToStamp(billEntities.get(i).getDate()),
                                    billEntities.get(i).getDesc(), billEntities.get(i).getIcon(),
                                    billEntities.get(i).getType(),billEntities.get(i).getCoinName());
                    bills.add(data);
                }
                // An empty response shows the no-data label only when no earlier page listed any
                // bill.
                if (billEntities.size()>0){
                    no_data.setVisibility(View.GONE);
                }else {
                    ToastUtil.showToastShort(BillActivity.this,"暂无更多数据");
                    no_data.setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
                    listView.stopLoadMore();
                }
                // Runs once, after every entity of this page has been appended, so the list
                // redraws a single time per response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String s) {
                // A failure leaves page and bills unchanged, so the next load-more asks for the
                // same page again.
                ToastUtil.showToastShort(BillActivity.this, s);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 将字符串转为时间戳
     */
    public static Long dateToStamp(String s) {
        // Parses text such as "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns
        // epoch milliseconds. A new formatter is built on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads the first page; later pages come from load more or a picked month.
        if (page == 0) {
            initDatas();
        }
    }

    @Override
    public void onLoadMore() {
        initDatas();
    }

    public DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so 2 becomes "3" and is padded to "03". The day is
            // ignored because the filter is by month only.
            String month = String.valueOf((monthOfYear + 1));
            if (month.length() < 2) {
                month = "0" + month;
            }
            date = year + "-" + month;
            Logger.e(date);
            // Clearing the list and resetting page before the request makes the picked month start
            // from page 0, with no rows left over from the previous filter.
            bills.clear();
            page = 0;
            initDatas();
        }
    };

    @OnClick(R.id.back)
    public void onViewFinsh() {
        finish();
    }
}
