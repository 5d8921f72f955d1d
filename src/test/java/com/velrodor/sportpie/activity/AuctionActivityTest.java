package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AuctionActivityTest {

    private AuctionActivity activity;
    private TextView price;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
        activity = Robolectric.buildActivity(AuctionActivity.class).setup().get();
        price = activity.findViewById(R.id.price);
        TextView name = activity.findViewById(R.id.name);
        // A filled name field signals that the first lot load has reached the views; the price is
        // read only after this.
        TestBackend.await(() -> name.length() > 0);
    }

    @Test
    public void aBidRaisesThePriceByTheStep() {
        assertEquals("当前价：110HAH", price.getText().toString());
        activity.findViewById(R.id.auction).performClick();
        // One bid takes 110 to 120, the step being 10.
        TestBackend.await(() -> price.getText().toString().equals("当前价：120HAH"));
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedBidShowsTheBackendsMessage() {
        activity.findViewById(R.id.auction).performClick();
        TestBackend.await(() -> price.getText().toString().equals("当前价：120HAH"));
        // The first bid made this account the highest bidder, so this second bid is refused with
        // the backend's message and the price stays at 120.
        activity.findViewById(R.id.auction).performClick();
        TestBackend.await(() -> "您已是最高出价者".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当前价：120HAH", price.getText().toString());
    }

    @Test
    public void theShownPriceFollowsTheLotWhileShown() {
        boolean[] done = {false};
        // Bids on lot P102 through the request layer, bypassing the screen, so the shown price
        // stays stale until the screen fetches again.
        OtherRequest.commitAuction(activity, "P102", new MyObserver<BaseEntity>(activity) {
            @Override
            public void onSuccess(BaseEntity entity) {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable e, String message) {
            }
        });
        TestBackend.await(() -> done[0]);
        assertEquals("当前价：110HAH", price.getText().toString());

        // Advancing the main looper clock by three seconds runs any task the screen posted with a
        // delay up to that long, which here refetches the lot; the await then lets that request
        // finish and the text reach 120.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestBackend.await(() -> price.getText().toString().equals("当前价：120HAH"));
    }
}
