/*
 * Loads the invite code with OtherRequest.getInviteCode, shows it, and draws a 370 by 370 QR code
 * of the sign-up link that carries the code. Share opens a bottom dialog of six radio buttons,
 * which PosterBackgroundClickListener keeps to one checked by calling checkOnlyClicked. Confirm
 * copies the checked button's background onto the poster layout, closes the dialog and runs
 * sharePoster. sharePoster draws the poster to a JPEG in the external cache and hands its path to
 * OnekeyShare.
 */
package com.velrodor.sportpie.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.OtherRequest;
import com.velrodor.sportpie.utils.ImageUtils;
import com.velrodor.sportpie.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Invite screen: the invite code and the QR of its sign-up link on a poster. Share asks for one of
 * six poster backgrounds and shares the poster as an image.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.poster)
    LinearLayout poster;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.qrcode)
    ImageView qrcode;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {
        title.setText("邀请好友");
        initDatas();
    }

    @Override
    protected void initDatas() {
        OtherRequest.getInviteCode(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                code.setText(result);
                // The code is appended to the link as its encode parameter, so the QR code matches
                // the code shown only after this success.
                ImageUtils.setQrImg("https://www.sportapp.example/regist.html?encode=" + result, 370, 370, qrcode, null);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtil.showToastShort(ShareActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    @OnClick({R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                showDialog();
                break;
        }
    }

    public void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.share_dialog, null);
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // One listener instance serves all six buttons; it holds every button so that a click can
        // uncheck the other five.
        RadioButton[] buttons = {view.findViewById(R.id.b1), view.findViewById(R.id.b2), view.findViewById(R.id.b3),
                view.findViewById(R.id.b4), view.findViewById(R.id.b5), view.findViewById(R.id.b6)};
        View.OnClickListener listener = new PosterBackgroundClickListener(this,
                buttons[0], buttons[1], buttons[2], buttons[3], buttons[4], buttons[5]);
        for (RadioButton button : buttons) {
            button.setOnClickListener(listener);
        }
        view.findViewById(R.id.cancle).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            for (RadioButton button : buttons) {
                if (button.isChecked()) {
                    // newDrawable gives the poster its own drawable instead of sharing the
                    // button's instance. With several buttons checked the last one wins; with none
                    // checked the poster keeps its current background.
                    poster.setBackground(button.getBackground().getConstantState().newDrawable());
                }
            }
            // The dialog is dismissed before the poster is drawn, and the drawing uses the
            // background just set.
            dialog.dismiss();
            sharePoster();
        });

        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // Offsets the dialog downward by the full display height so it sits at the bottom. It uses
        // full width and the main_menu_animstyle animation.
        params.y = getWindowManager().getDefaultDisplay().getHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Keeps the clicked button checked and the other five not.
     */
    public void checkOnlyClicked(RadioButton b1, RadioButton b2, RadioButton b3, RadioButton b4, RadioButton b5, RadioButton b6, View view) {
        // For example, clicking b3 leaves b3 checked and b1, b2, b4, b5 and b6 unchecked, even if
        // b3 was already checked.
        for (RadioButton button : new RadioButton[]{b1, b2, b3, b4, b5, b6}) {
            button.setChecked(button == view);
        }
    }

    private void sharePoster() {
        // createBitmap needs a positive width and height, so the poster must already be laid out;
        // the bitmap is the poster's size on screen.
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bitmap));
        // Each share overwrites the same share.jpg, written at JPEG quality 90.
        File file = new File(getExternalCacheDir(), "share.jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            // If writing fails, the share is skipped and only a toast appears.
            ToastUtil.showToastShort(this, "图片保存失败");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setImagePath(file.getAbsolutePath());
        oks.show(this);
    }
}
