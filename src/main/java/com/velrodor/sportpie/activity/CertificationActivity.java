/*
 * Collects three identity photos and uploads them together through PersonalRequest.upLoadImg. Each
 * photo is picked from the gallery by PictureSelector under its own request code: 188, 1000 or
 * 2000. onActivityResult stores the compressed path and a File for the matching slot and previews
 * it with Glide. Commit checks the three slots in order and calls initDatas only when every check
 * passes. On a successful upload the activity opens CertificationResultActivity with result
 * "examine" and finishes.
 */
package com.velrodor.sportpie.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.PersonalRequest;
import com.velrodor.sportpie.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;

    /**
     * One path and one File per slot, both set together in onActivityResult when a compressed pick
     * comes back.
     */
    private String path1, path2, path3;
    private File file1, file2, file3;
    /**
     * Part names are added once in initViews. Their order matches files as built in initDatas:
     * handheld with file1, frontal with file2, behind with file3.
     */
    private List<String> fileName = new ArrayList<>();
    private List<File> files = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_certification;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews() {
        title.setText("实名认证");
        fileName.add("handheld");
        fileName.add("frontal");
        fileName.add("behind");
        // Asks for the storage permissions when the screen opens. requestEach emits one result per
        // requested permission.
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> { // will emit 2 Permission objects
                    if (!permission.granted) {
                        if (permission.shouldShowRequestPermissionRationale) {


                        } else {


                        }
                    }
                });
    }


    @Override
    protected void initDatas() {

        // The list is rebuilt on every submit, so a retry after a failure sends the current three
        // selections instead of appending duplicates.
        files.clear();
        files.add(file1);
        files.add(file2);
        files.add(file3);
        // Both lists are passed in the same slot order, so each name stays at the same index as
        // its file.
        PersonalRequest.upLoadImg(this, fileName, files, new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                ToastUtil.showToastShort(CertificationActivity.this, "上传成功");
                Intent in = new Intent(CertificationActivity.this, CertificationResultActivity.class);
                in.putExtra("result", "examine");
                startActivity(in);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String s) {
                // The selected files are kept, so the user can press commit again to retry.
                ToastUtil.showToastShort(CertificationActivity.this, s);
            }
        });

    }

    @Override
    protected void updateViews() {

    }


    @OnClick({R.id.back, R.id.image1, R.id.image2, R.id.image3, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image1:
                // Request code 188 fills slot 1, 1000 fills slot 2 and 2000 fills slot 3.
                // onActivityResult must use the same codes. Single selection with compression
                // means the result carries one item with a compressed path.
                PictureSelector.create(CertificationActivity.this)
                        .openGallery(PictureMimeType.ofImage())//我们可以选择图片、视频、图片和视频等等，默认是图片和视频全部显示。
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)//我们支持两种模式选择：PictureConfig.MULTIPLE多选和PictureConfig.SINGLE单选。
                        .circleDimmedLayer(false)
                        .compress(true)
                        .forResult(188);
                break;
            case R.id.image2:
                PictureSelector.create(CertificationActivity.this)
                        .openGallery(PictureMimeType.ofImage())//我们可以选择图片、视频、图片和视频等等，默认是图片和视频全部显示。
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)//我们支持两种模式选择：PictureConfig.MULTIPLE多选和PictureConfig.SINGLE单选。
                        .circleDimmedLayer(false)
                        .compress(true)
                        .forResult(1000);
                break;
            case R.id.image3:
                PictureSelector.create(CertificationActivity.this)
                        .openGallery(PictureMimeType.ofImage())//我们可以选择图片、视频、图片和视频等等，默认是图片和视频全部显示。
                        .maxSelectNum(1)// 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE)//我们支持两种模式选择：PictureConfig.MULTIPLE多选和PictureConfig.SINGLE单选。
                        .circleDimmedLayer(false)
                        .compress(true)
                        .forResult(2000);
                break;
            case R.id.commit:
                // Checks run from the first slot to the third. The first missing photo shows its
                // own message and stops the submit.
                if (file1 == null) {
                    ToastUtil.showToastShort(this, "请上传手持身份证照片");
                } else if (file2 == null) {
                    ToastUtil.showToastShort(this, "请上传身份证正面照片");
                } else if (TextUtils.isEmpty(path3)) {
                    ToastUtil.showToastShort(this, "请上传身份证反面照片");
                } else {
                    initDatas();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no OK result, so the slot keeps its earlier photo.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode) {
                case 188:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only index 0 is read because single-selection mode returns one item. An
                    // uncompressed result leaves the slot unchanged.
                    if (selectList.get(0).isCompressed()) {
                        path1 = selectList.get(0).getCompressPath();
                        file1 = new File(path1);
                        Glide.with(this).load(path1).into(image1);
                    }
                    break;
                case 1000:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        path2 = selectList.get(0).getCompressPath();
                        file2 = new File(path2);
                        Glide.with(this).load(path2).into(image2);
                    }
                    break;
                case 2000:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        path3 = selectList.get(0).getCompressPath();
                        file3 = new File(path3);
                        Glide.with(this).load(path3).into(image3);
                    }
                    break;
            }
        }

    }
}
