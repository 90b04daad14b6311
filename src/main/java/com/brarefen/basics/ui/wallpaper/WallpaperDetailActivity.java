/*
 * Shows one wallpaper passed in the intent and lets the user collect, download or share it.
 * onStart copies the Serializable WallpaperInfo extra into the view model's observable field, and
 * onNewIntent replaces the intent so a reused activity shows the new item. Download fetches the
 * image file through Glide, decodes it and, after a storage permission check, writes a JPEG under
 * external storage. Sharing needs the path of that saved file. Collecting flips the flag on the
 * shown object and writes it to the database.
 */
package com.brarefen.basics.ui.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.brarefen.basecore.VTBEventMgr;
import com.brarefen.basics.R;
import com.brarefen.basics.databinding.ActivityWallpaperDetailBinding;
import com.brarefen.basics.entitys.WallpaperInfo;
import com.brarefen.basics.greendao.DbController;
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

public class WallpaperDetailActivity extends BaseActivity<ActivityWallpaperDetailBinding, BasePresenter> {

    public static final String INTENTKEY_WALLPAPERINFO = "INTENTKEY_WALLPAPERINFO";

    private WallpaperDetailViewModel wallpaperDetailViewModel;
    private ViewModelProvider viewModelProvider;
    /**
     * Path of the last image written successfully. It stays null until a save succeeds, and
     * shareImg refuses to run while it is null.
     */
    private String outputPicpath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_detail);
    }

    @Override
    public void initView() {
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        wallpaperDetailViewModel = viewModelProvider.get(WallpaperDetailViewModel.class);
        binding.setWallpaperViewModel(wallpaperDetailViewModel);

        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
        VTBEventMgr.getInstance().statEventActivity(this);

    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.iv_collect:
                WallpaperInfo wallpaperInfo = wallpaperDetailViewModel.wallpaperInfoObservableField.get();
                wallpaperInfo.setCollection(!wallpaperInfo.isCollection());
                DbController.getInstance(mContext).updateWallpaperInfo(wallpaperInfo);
                // The object in the field was changed in place and is set again. Because set with
                // the same reference sends no change, notifyChange is called so the bound views
                // reread the collection flag.
                wallpaperDetailViewModel.wallpaperInfoObservableField.set(wallpaperInfo);
                wallpaperDetailViewModel.wallpaperInfoObservableField.notifyChange();
                break;
            case R.id.iv_download:
                //下载壁纸并保存到相册
                String res = wallpaperDetailViewModel.wallpaperInfoObservableField.get().getUrl();
                showLoadingDialog();

                // downloadOnly with preload fetches the file into Glide's cache without a display
                // target, and the listener receives that cached File. Returning false from both
                // callbacks lets Glide continue with its normal handling.
                Glide.with(mContext).downloadOnly().load(res).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // A failed download only hides the dialog; no message is shown.
                        hideLoadingDialog();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // If storage permission is missing, saveImg only requests it and saves
                        // nothing. The dialog is still hidden, and the user must tap download
                        // again.
                        saveImg(ImageUtils.getBitmap(resource));
                        hideLoadingDialog();
                        return false;
                    }
                }).preload();

                break;
            case R.id.iv_share:

                shareImg();
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        //更新intent，使onStart中的initData读取新的数据
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        WallpaperInfo wallpaperInfo = (WallpaperInfo) intent.getSerializableExtra(INTENTKEY_WALLPAPERINFO);
        wallpaperDetailViewModel.wallpaperInfoObservableField.set(wallpaperInfo);

    }

    private void saveImg(Bitmap bitmap) {
        //权限判断
        if (!XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            //申请存储权限
            checkPermissions();
            return;
        }
        // The path is recorded only once the file is written, so sharing always uses the latest
        // saved file.
        String picPath = getOutputPicpath();
        if (saveImage(picPath, bitmap)) {
            outputPicpath = picPath;
            ToastUtils.showShort("图片已经保存在相册中！");
        } else {
            ToastUtils.showShort("图片保存失败！");
        }
    }

    private void shareImg() {
        if (outputPicpath == null) {
            ToastUtils.showShort("请先保存图片！");
            return;
        }
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(outputPicpath));
        } else {
            uri = Uri.fromFile(new File(outputPicpath));
        }
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);//添加分享内容
        share_intent.setType("image/jpeg");//设置分享内容的类型
        try {
            // A failure to start the chooser is only printed.
            startActivity(Intent.createChooser(share_intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 向SD卡存储图片
     *
     * @return whether the file was written; a failure is printed
     */

    public boolean saveImage(String picPath, Bitmap image) {
        // try-with-resources closes the stream on both paths. Only a write that finished reaches
        // the broadcast and returns true.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(picPath))) {
            //参数90为保存图片的质量，范围为0-100
            image.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();

            Uri data = Uri.fromFile(new File(picPath));
            // The media scanner broadcast asks the system to index the new file so it appears in
            // the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(data);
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
     * 生成图片保存路径
     *
     * @return picPath
     */
    public static String getOutputPicpath() {
        // Creates one directory level under the external storage root if it is missing, then names
        // the file after the current time to the second in the form yyyyMMdd_HHmmss.jpg. Two saves
        // within the same second get the same name, and the second overwrites the first.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "wallpaer";
        File savedir = new File(dir);
        if (!savedir.exists()) {
            savedir.mkdir();
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE);
        String filename = format.format(new Date()) + ".jpg";
        String picPath = savedir.getPath() + "/" + filename;
        return picPath;
    }

    public void checkPermissions() {
        // Granting does nothing further, so the save that triggered the request is not retried. On
        // a permanent denial the app's permission settings page is opened with a toast; on an
        // ordinary denial a different toast is shown.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
                if (never) {
                    //当用户选择 不再询问的时候，判断权限申请被禁止(关键点)
                    //这里跳转到应用授权界面
                    XXPermissions.startPermissionActivity(mContext, permissions);
                    showToast(getString(R.string.qingshoudongdakaiquanxian));
                } else {
                    showToast(getString(R.string.jujuequanxianhuoqu));
                }

            }
        });
    }


    @Override
    public void bindEvent() {

    }
}
