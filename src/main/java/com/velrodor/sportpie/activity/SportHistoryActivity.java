/*
 * Shows the signed-in user's sport history as a list with running totals, and lets each row be
 * shared as a rendered image card. onResume reads the stored login object and, only when one
 * exists, fetches the history, the invite code and a separate calorie figure; initViews fetches
 * the profile so the avatar bitmap can be ready before a share. A row's share button renders a
 * card through getBitmap into shareBitmap. autoObtainStoragePermission then either shares at once
 * or waits for onRequestPermissionsResult, and doShare writes the bitmap to a JPEG and hands its
 * path to OnekeyShare. The fields entity, qcode and iconBitmap are filled by asynchronous
 * callbacks and read later by getBitmap.
 */
package com.velrodor.sportpie.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.entity.PersonalEntity;
import com.velrodor.sportpie.entity.SportHistoryEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.MinerRequest;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.request.PersonalRequest;
import com.velrodor.sportpie.utils.ImageUtils;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;
import com.velrodor.sportpie.utils.ToastUtil;
import com.velrodor.sportpie.view.CircleImageView;
import com.velrodor.sportpie.view.MyTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class SportHistoryActivity extends BaseActivity {


    @BindView(R.id.total_bbc)
    MyTextView totalBbc;
    @BindView(R.id.time)
    MyTextView time;
    @BindView(R.id.total_foot)
    MyTextView totalFoot;
    @BindView(R.id.total_km)
    MyTextView totalKm;
    @BindView(R.id.total_kal)
    MyTextView totalKal;
    @BindView(R.id.total_cal)
    MyTextView totalCal;

    @BindView(R.id.mlistview)
    ListView mlistview;
    /**
     * History rows after reversal, set in the initDatas success callback together with a fresh
     * adapter; the adapter and each row's share click read it by position.
     */
    private List<SportHistoryEntity> data;

    /**
     * Running sums rebuilt from data on every successful fetch; footCount is an int, the other
     * sums are Double.
     */
    private Double bbcCount = 0.0;
    private Double kmCount = 0.0;
    private Double calCount = 0.0;
    private int footCount = 0;
    /**
     * Invite code from initCode; it stays null until that request succeeds, and getBitmap then
     * puts an empty code into the QR link.
     */
    private String qcode;
    
    /**
     * Holds the card rendered by the last share click so doShare can still reach it after the
     * asynchronous permission prompt returns.
     */
    private Bitmap shareBitmap;
    /**
     * Stored login object read in onResume; getBitmap reads its email, so sharing relies on
     * onResume having found one.
     */
    private LoginEntity entity;

    private String iconUrl;
    /**
     * Avatar loaded by Glide in initPersonal; null until loaded, after a clear, or when the
     * profile request fails, and the card then shows no icon.
     */
    private Bitmap iconBitmap;

    @BindView(R.id.title)
    TextView title;


    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sport_history;
    }

    @Override
    protected void initDatas() {

        // Runs on each resume that finds a stored login; all the work below happens in the success
        // callback.
        MinerRequest.getSportHistory(this, new MyObserver<List<SportHistoryEntity>>(this) {
            @Override
            public void onSuccess(List<SportHistoryEntity> result) {
                data = result;
                // Reverses the received list in place, so rows appear in the opposite order to the
                // server's.
                Collections.reverse(data);
                // The number of records goes into the view bound as time.
                time.setText(String.valueOf(data.size()));
                mlistview.setAdapter(new MyAdapter());

                // Reset before summing because this callback runs again on every resume; without
                // it the totals would keep growing.
                bbcCount = 0.0;
                kmCount = 0.0;
                calCount = 0.0;
                footCount = 0;


                // Each record's income, steps, distance and calories arrive as strings and are
                // parsed here; a value that is not a number makes valueOf throw
                // NumberFormatException inside the callback.
                for (int i = 0; i < data.size(); i++) {
                    bbcCount = bbcCount + Double.valueOf(data.get(i).getInCome());
                    footCount = footCount + Integer.valueOf(data.get(i).getSetps());
                    kmCount = kmCount + Double.valueOf(data.get(i).getKmcount());
                    calCount = calCount + Double.valueOf(data.get(i).getCal());
                }

                // For example, a sum of 1234.567 is shown as "1234.57".
                totalBbc.setText(forCoin(bbcCount));

                // Steps are scaled for display: 2500 becomes "2.50K", 23456 becomes "2.35W", and
                // 1000 or fewer show as the plain count. Exactly 10000 meets this first test,
                // giving "10.00K". Dividing by 1000.0 rather than 1000 keeps the fraction, since
                // footCount is an int.
                if (footCount > 1000 && footCount <= 10000) {

                    totalFoot.setText(String.format("%sK", forCoin(footCount / 1000.0)));

                } else if (footCount >= 10000) {

                    totalFoot.setText(String.format("%sW", forCoin(footCount / 10000.0)));

                } else {

                    totalFoot.setText(String.valueOf(footCount));

                }

                // Same thresholds for calories, but the fallback uses String.valueOf on a Double,
                // so 850 shows as "850.0" rather than with two decimals.
                if (calCount > 1000 && calCount <= 10000) {

                    totalKal.setText(String.format("%sK", forCoin(calCount / 1000)));

                } else if (calCount >= 10000) {

                    totalKal.setText(String.format("%sW", forCoin(calCount / 10000)));

                } else {

                    totalKal.setText(String.valueOf(calCount));

                }

                totalKm.setText(forCoin(kmCount));

            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(SportHistoryActivity.this, message);

            }
        });
    }


    @Override
    protected void initViews() {
        title.setText("挖矿记录");
        initPersonal();
    }

    private void initPersonal() {
        // Only the avatar URL is used; a failed request is ignored and leaves iconBitmap null.
        PersonalRequest.getPersonalInfo(this, new MyObserver<PersonalEntity>(this) {
            @Override
            public void onSuccess(PersonalEntity result) {
                iconUrl = result.getHeadImg();
                // Fetched now, so getBitmap can draw the icon at once into its detached view.
                Glide.with(SportHistoryActivity.this).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        iconBitmap = resource;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide's resource must not be used once the target is cleared, so the
                        // reference is dropped and getBitmap draws no icon.
                        iconBitmap = null;
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, String message) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();
    }


    /**
     * 通过创建bitmap对象来保存截图
     *
     * @param bitmap
     * @return 保存文件的绝对路径（字符串）
     */
    private String saveCroppedImage(Bitmap bitmap) {

        // The output is always myFolder/temp_cropped.jpg on the external storage, built from the
        // name "temp.jpg" by inserting "_cropped" before the extension.
        File path = new File(Environment.getExternalStorageDirectory(), "myFolder");
        // mkdir creates only this last folder; the external storage directory above it must
        // already exist.
        if (!path.exists()) {

            path.mkdir();
        }
        String temp = "/sdcard/temp.jpg";
        File myCaptureFile = new File(temp.trim());

        String s = myCaptureFile.getName();
        String filePath = path + "/" + s.substring(0, s.lastIndexOf(".")) + "_cropped" + s.substring(s.lastIndexOf("."));

        File file = new File(filePath);
        try {
            // createNewFile returns false when the file already exists, and the stream that
            // follows truncates it, so each share overwrites the same file.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality 50 out of 100 gives a smaller file at the cost of detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
            
        } catch (IOException e) {
            // On an IOException the file is deleted, so the share finds no image rather than a
            // partial or stale one.
            e.printStackTrace();
            file.delete();
        }
        // The path is returned in either case, whether or not the write succeeded.
        return file.getAbsolutePath();
    }

    protected void initCode(){

        // Fetches the invite code that goes into the share card's QR link; on failure the server
        // message is toasted.
        OtherRequest.getInviteCode(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {

                 qcode = result;

            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtil.showToastShort(SportHistoryActivity.this, message);
            }
        });
    }


    private Bitmap getBitmap(String date, String km, String steps, String earn) {

        // Inflated with no parent, so the card is never on screen and has to be measured and laid
        // out by hand below.
        View view = LayoutInflater.from(SportHistoryActivity.this).inflate(R.layout.history_share, null);
        View linear = view.findViewById(R.id.linear);
        TextView mPhone = view.findViewById(R.id.phone);
        TextView mDate = view.findViewById(R.id.date);
        TextView mKm = view.findViewById(R.id.km);
        TextView mSteps = view.findViewById(R.id.steps);
        TextView mEarn = view.findViewById(R.id.earn);
        ImageView qrcode = view.findViewById(R.id.qrcode);
        CircleImageView mIcon = view.findViewById(R.id.icon);

        mIcon.setImageBitmap(iconBitmap);
        
        mPhone.setText(entity.getEmail());

        mDate.setText(date);

        mKm.setText(km);

        mSteps.setText(steps);

        // earn is the raw income string; forCoin gives it two decimals, while km and steps are
        // shown as received.
        mEarn.setText(forCoin(Double.valueOf(earn)));

        // qcode may still be null if initCode has not finished, so an empty code is used rather
        // than the text "null".
        String url = "https://www.sportapp.example/regist.html?encode=" + (qcode == null ? "" : qcode);

        // Draws a 370 by 370 QR code of the link into the qrcode view.
        ImageUtils.setQrImg(url, 370, 370, qrcode, null);


        linear.setDrawingCacheEnabled(true);
        // UNSPECIFIED with size 0 lets the layout take its own wrap size in both directions,
        // because a detached view has no parent to constrain it.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linear.measure(w, h);
        // Laying out at the origin with the measured size gives the drawing cache its bounds;
        // without measure and layout the view would have no size to draw.
        linear.layout(0, 0, linear.getMeasuredWidth(), linear.getMeasuredHeight());

        // createBitmap copies the cache, so the result survives turning the cache off on the next
        // line.
        Bitmap bmp = Bitmap.createBitmap(linear.getDrawingCache());

            linear.setDrawingCacheEnabled(false);


        return bmp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mlistview.setFocusable(false);
        // Reading the login on each resume picks up a sign-in or sign-out made elsewhere; with
        // none stored, no request is sent and the views keep their previous values.
        entity = (LoginEntity) SharedPreferencesUtils.readObject(this, "login");
        if (entity != null){
            initDatas();
            initCode();
            initCal();
        }
    }

    private void initCal() {
        // Shows the server's string unchanged; a failure is ignored.
        MinerRequest.getCal(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                totalCal.setText(result);
            }

            @Override
            public void onFailure(Throwable e, String message) {

            }
        });
    }


    /**
     * Adapter over data; getView reuses row views through a ViewHolder stored as the view's tag.
     */
    private class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One holder field is shared by all calls; it points at the row being bound in the current
         * getView call.
         */
        private ViewHolder holder;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {

                holder = new ViewHolder();
                convertView = LayoutInflater.from(SportHistoryActivity.this).inflate(R.layout.sport_history_item, null);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.num = (TextView) convertView.findViewById(R.id.num);
                holder.numCal = (TextView) convertView.findViewById(R.id.num_cal);
                holder.foot = (TextView) convertView.findViewById(R.id.foot);
                holder.km = (TextView) convertView.findViewById(R.id.km);
                holder.cal = (TextView) convertView.findViewById(R.id.cal);
                holder.share = convertView.findViewById(R.id.share);
                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();

            }

            holder.date.setText(data.get(position).getDate());
            // Dashes in the time string become colons, so "08-30" becomes "08:30", and then the
            // fixed suffix is appended.
            holder.time.setText(String.format("%s结算", data.get(position).getTime().replace("-",":")));
            holder.num.setText(forCoin(Double.valueOf(data.get(position).getInCome())));
            holder.foot.setText(data.get(position).getSetps());
            holder.km.setText(data.get(position).getKmcount());
            holder.cal.setText(data.get(position).getCal());
            // The listener is set again on every bind because rows are recycled; the lambda
            // captures this call's position, so a reused view shares the row it now shows.
            holder.share.setOnClickListener(v -> {
                //分享
                shareBitmap = getBitmap(data.get(position).getDate(),data.get(position).getKmcount(),data.get(position).getSetps(),data.get(position).getInCome());
                // The card is kept in shareBitmap before the permission check because the grant
                // may arrive later, in onRequestPermissionsResult.
                autoObtainStoragePermission();

            });
            holder.numCal.setText(data.get(position).getInComeCal());

            return convertView;
        }

        private class ViewHolder {

            private TextView date;
            private TextView time;
            private TextView num;
            private TextView numCal;
            private TextView foot;
            private TextView km;
            private TextView cal;
            private LinearLayout share;

        }

    }

    /**
     * "##0.00" prints two decimals and at least one integer digit with no grouping: 0.5 gives
     * "0.50" and 12345.678 gives "12345.68"; DecimalFormat rounds half-even by default.
     */
    public String forCoin(Double price) {

        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(price);

    }

    public String cal(Double price) {

        DecimalFormat decimalFormat = new DecimalFormat("##0");
        return decimalFormat.format(price);

    }

    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // Request code 1 is matched in onRequestPermissionsResult, which continues the share.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            doShare();
        }
    }

    private void doShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // saveCroppedImage writes shareBitmap to a file and returns its path; OnekeyShare reads
        // the image from that file.
        String path = saveCroppedImage(shareBitmap);
        oks.setImagePath(path);
        oks.show(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, as from a cancelled request, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doShare();
            } else {
                ToastUtil.showToastShort(this, "请允许打操作SDCard！！");
            }
        }
    }
}
