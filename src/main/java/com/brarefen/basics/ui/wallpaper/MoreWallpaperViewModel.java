/*
 * Downloads the wallpaper catalogue as JSON and, when its content differs from the last one seen,
 * rewrites the local wallpaper rows and stores the category list used as tab names. The loading
 * LiveData is set true before the request and false on completion or error. That false value is
 * the signal the activity waits for before calling getFragmentTabNames. The MD5 of the last parsed
 * body and the comma-joined category string persist across runs in SharedPreferences, and the
 * subscription is disposed in onCleared.
 */
package com.brarefen.basics.ui.wallpaper;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.EncryptUtils;
import com.brarefen.basics.entitys.WallpaperInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.main.MainActivity;
import com.brarefen.common.api.ApiBaseWrapper;
import com.brarefen.common.utils.LogUtil;
import com.brarefen.common.utils.SharedPreferencesUtil;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreWallpaperViewModel extends AndroidViewModel {
    private static final String TAG = MainActivity.class.getName();

    private static final String PREFERENCES_CONTENT_KEY = "MD5TOSTRING";//在sharedpreferences中获取上次请求网络返回的md5值
    private static final String PREFERENCES_TABNAME_KEY = "PREFERENCES_TABNAME_KEY";//在sharedpreferences中获取上次请求网络返回的tabName

    //加载对话框
    public MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();
    private Disposable subscribe;

    public MoreWallpaperViewModel(Application application) {
        super(application);

    }

    /**
     * 获取所有的壁纸类型和壁纸的name和Url
     */
    public void initWallpaperAll() {

        ApiBaseWrapper apiBaseWrapper = new ApiBaseWrapper();
        showLoadingDialog.setValue(true);
        // An exception thrown inside the success consumer, such as a JSONException from
        // parseContent, is routed by RxJava to the error consumer. Either the error consumer or
        // the completion action then resets the flag.
        subscribe = apiBaseWrapper.commonRequest_get_responseBody("https://wallpaper-data.example/moban/huiHuaWallpaper_data.json")
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws IOException, JSONException {
                        String string = responseBody.string();
                        LogUtil.d(TAG, "Object: " + string);
                        String md5String = EncryptUtils.encryptMD5ToString(string);
                        // A missing stored hash (first run) or a changed one triggers a full
                        // reparse, while an identical body skips both the database and tab
                        // rewrites. The hash is saved only after the parse, so a body that fails
                        // to parse is parsed again when it comes back.
                        if (SharedPreferencesUtil.getString(getApplication(), PREFERENCES_CONTENT_KEY) == null ||
                                !SharedPreferencesUtil.getString(getApplication(), PREFERENCES_CONTENT_KEY).equals(md5String)) {
                            //两次网络访问的md5码不相等，需要更新数据了
                            //解析json并按分类分组
                            Map<String, List<WallpaperInfo>> classesMap = parseContent(string);
                            SharedPreferencesUtil.putString(getApplication(), PREFERENCES_CONTENT_KEY, md5String);
                            // Joins the category keys with commas in HashMap iteration order,
                            // which need not match their order in the JSON. For example,
                            // categories A and B give "A,B" or "B,A". Starting from null, the
                            // first key is taken alone, so no leading comma appears.
                            String tab_names = null;
                            for (String key : classesMap.keySet()) {
                                if (TextUtils.isEmpty(tab_names)) {
                                    tab_names = key;
                                } else {
                                    tab_names = tab_names + "," + key;
                                }
                            }
                            SharedPreferencesUtil.putString(getApplication(), PREFERENCES_TABNAME_KEY, tab_names);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtil.d(TAG, "accept: " + throwable.getMessage());
                        // Clearing the flag here still lets the activity build its tabs, from
                        // whatever names were stored before or from the defaults.
                        showLoadingDialog.setValue(false);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Throwable {
                        showLoadingDialog.setValue(false);
                    }
                });

    }

    public String[] getFragmentTabNames() {
        // Falls back to the built-in six-name list until a successful parse has stored one.
        // Splitting a stored "A,B" yields {"A","B"}.
        String tab_names = SharedPreferencesUtil.getString(getApplication(), PREFERENCES_TABNAME_KEY, "插画,潮流,综合,写实,油画,抽象");
        return tab_names.split(",");
    }

    /**
     * Clears every stored wallpaper, inserts one row per JSON element and groups the same objects
     * by their trimmed classes value. Elements with an empty classes value are still inserted but
     * join no group, so they never become a tab. Example: elements with classes "A", "B", " A "
     * and "" give group A with two items and group B with one, plus four rows.
     */
    private Map<String, List<WallpaperInfo>> parseContent(String s) throws JSONException {
        JSONArray jsonArray = new JSONArray(s);
        Map<String, List<WallpaperInfo>> classesMap = new HashMap<>();
        // Deletion happens before any element is read, so a JSONException part way through leaves
        // only the rows inserted up to that element.
        DbController.getInstance(getApplication()).deleteWallpaperAll();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String kind = jsonObject.getString("kind");
            String url = jsonObject.getString("url");
            String name = jsonObject.getString("name");
            String classes = jsonObject.getString("classes").trim();
            WallpaperInfo wallpaperInfo = new WallpaperInfo(kind, url, name, classes, false);
            DbController.getInstance(getApplication()).insertWallpaperInfo(wallpaperInfo);

            if (classesMap.get(classes) == null && !TextUtils.isEmpty(classes)) {
                List<WallpaperInfo> list = new ArrayList<>();
                list.add(wallpaperInfo);
                classesMap.put(classes, list);
            } else if (!TextUtils.isEmpty(classes)) {
                classesMap.get(classes).add(wallpaperInfo);
            }
        }
        return classesMap;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a pending request from writing preferences or setting the LiveData after
        // the view model has been cleared.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
