/*
 * Shows a finished colouring taken from the launching intent, saves it as a JPEG file on external
 * storage and shares the saved file. initData runs on every onStart with the current intent.
 * Saving first needs the MANAGE_EXTERNAL_STORAGE permission: without it the request starts and the
 * tap does nothing more, so save must be tapped again. Only a successful save records the path
 * that sharing sends.
 */
package com.brarefen.basics.ui.fillingcolor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityShowColorpaintBinding;
import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BasePresenter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShowColorPaintActivity extends BaseActivity<ActivityShowColorpaintBinding, BasePresenter> {

    public static final String INTENT_KEY_SVGINFO = "INTENT_KEY_SVGINFO";
    private String outputPicpath;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setDataBindingLayout(R.layout.activity_show_colorpaint);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onStart, through initData, shows the newly sent
        // picture.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        // The caller must put an SvgInfo under INTENT_KEY_SVGINFO. Its pic field is used as a
        // drawable resource id, and the picture is shown in its colours.
        SvgInfo svgInfo = (SvgInfo) getIntent().getSerializableExtra(INTENT_KEY_SVGINFO);
        binding.colorPaintView.setPicture(svgInfo.pic, svgInfo.colors);
    }

    @Override
    public void initView() {
        // The finished picture only shows its colours: a tap changes none.
        binding.colorPaintView.setEnabled(false);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveImg();
                break;
            case R.id.tv_shape:
                shareImg();
                break;
        }
    }


    private void saveImg() {
        // Even if the user grants access in the request, this tap ends here, because onGranted
        // does nothing.
        if (!XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            checkPermissions();
            return;
        }

        // File names change only once per second, so two saves within the same second write to the
        // same file.
        String path = getOutputPicpath();
        showLoadingDialog();
        // The bitmap is drawn, compressed and written on the calling thread between showing and
        // hiding the dialog.
        boolean saved = saveImage(path, createViewBitmap(binding.colorPaintView));
        hideLoadingDialog();
        if (saved) {
            // A failed save leaves any earlier path in place, so share still sends the last file
            // that was written.
            outputPicpath = path;
            ToastUtils.showShort("图片已经保存在相册中！");
        } else {
            ToastUtils.showShort("图片保存失败！");
        }
    }

    private void shareImg() {
        // Sharing needs a path from an earlier save in this activity instance, because only
        // saveImg sets outputPicpath, and only when the file was written.
        if (outputPicpath == null) {
            ToastUtils.showShort("请先保存图片！");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    new File(outputPicpath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(outputPicpath));
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/jpeg"); // 分享发送的数据类型
        // If starting the chooser fails, the exception is only printed.
        try {
            startActivity(Intent.createChooser(intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Returns whether the file was written; a failure is printed. */
    public boolean saveImage(String path, Bitmap bitmap) {
        // try-with-resources closes the stream on success and on failure. JPEG quality is 90, and
        // the media-scan broadcast makes the gallery index the new file.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();

            Uri uri = Uri.fromFile(new File(path));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            sendBroadcast(intent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将一个 View 绘制成位图
     */
    public Bitmap createViewBitmap(View view) {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1080 view needs 4,665,600 bytes.
        Bitmap cacheBitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cacheBitmap);
        view.draw(canvas);
        return cacheBitmap;
    }

    /**
     * Builds a path in a draw_pic folder at the external storage root, named paint_ plus a
     * yyyyMMdd_HHmmss stamp, so a save at 13:05:09 ends in _130509.jpg. mkdir creates only that
     * one folder level.
     */
    public static String getOutputPicpath() {
        String PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "draw_pic";
        File path1 = new File(PIC_PATH);
        if (!path1.exists()) {//判断是否存在
            path1.mkdir();  //创建文件夹
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE);
        String time = sdf.format(new Date());
        String path = path1.getPath();
        path += "/paint_" + time + ".jpg";
        return path;
    }

    public void checkPermissions() {

        // Asks for the permission. On a permanent denial it opens the app's permission settings
        // with a toast asking the user to grant it by hand, and on any other denial it only shows
        // a refusal toast.
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        if (never) {
                            XXPermissions.startPermissionActivity(mContext, permissions);
                            showToast(getString(R.string.qingshoudongdakaiquanxian));
                        } else {
                            showToast(getString(R.string.jujuequanxianhuoqu));
                        }
                    }
                });
    }
}
