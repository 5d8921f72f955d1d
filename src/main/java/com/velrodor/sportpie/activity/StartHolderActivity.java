/*
 * Sets up a holding period. The "cycle" intent extra picks a day count, a YDY cost and a stated
 * return, which fill the rule text. onResume fetches both the HAH and YDY balances each time the
 * screen shows. The next button sends the day count to doHolder and opens HolderResultActivity
 * only on success.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.ToastUtil;

public class StartHolderActivity extends BaseActivity {


    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.balance1)
    TextView balance1;
    @BindView(R.id.amount1)
    TextView amount1;
    @BindView(R.id.balance2)
    TextView balance2;
    @BindView(R.id.amount2)
    TextView amount2;
    @BindView(R.id.time)
    TextView time;

    /**
     * Set only in initViews; commitHolder sends this string as it is.
     */
    private String days;
    private Float balanceAmount;
    private String cal;
    private String percent;

    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_start_holder;
    }

    @Override
    protected void initDatas() {


        WalletRequest.getBalance(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {

                balance1.setText(String.format("可用HAH：%s", result));

                balanceAmount = Float.valueOf(result);

            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(StartHolderActivity.this, message);

            }
        });


    }

    @Override
    protected void initViews() {

        // The extra is compared exactly: "28天" and "14天" select those cycles, and any other value
        // falls to 7 days. For example, "14天" gives days "14", cost "200" and return "23%", and
        // the rule text ends with "消耗200YDY".
        if (getIntent().getStringExtra("cycle").equals("28天")){

            days = "28";
            cal = "400";
            percent = "50%";

        }else if (getIntent().getStringExtra("cycle").equals("14天")){

            days = "14";
            cal = "200";
            percent = "23%";

        }else {

            days = "7";
            cal = "100";
            percent = "10%";

        }

        time.setText(String.format("%s天", days));
        // The return and cost shown here are fixed text chosen above, not values from the server.
        rule.setText(String.format("需质押1000HAH，收益%s，消耗%s", percent, cal + "YDY"));
        amount2.setText(cal);

    }

    /**
     * Only the back and next ids have cases; clicks on the other bound views reach the switch and
     * do nothing.
     */
    @OnClick({2131296344, 2131296759, 2131296324, 2131296679})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.next:
                commitHolder();
                break;
        }

    }

    private void commitHolder() {

        // The request carries the day string, for example "28"; on failure the server message is
        // toasted and the screen stays open.
        WalletRequest.doHolder(this, days, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {

                Intent intent = new Intent(StartHolderActivity.this, HolderResultActivity.class);
                startActivity(intent);

            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(StartHolderActivity.this, message);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on every resume updates both balances, for example after returning from the
        // result screen.
        initDatas();

        initCal();

    }

    private void initCal() {
        WalletRequest.getCalBalance(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {

                balance2.setText(String.format("可用YDY：%s", result));

            }

            @Override
            public void onFailure(Throwable e, String message) {

                ToastUtil.showToastShort(StartHolderActivity.this, message);

            }
        });
    }
}
