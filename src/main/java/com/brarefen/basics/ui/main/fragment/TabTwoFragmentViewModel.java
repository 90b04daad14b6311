/*
 * Downloads a JSON array of wallpapers and, when its content differs from the last saved copy,
 * rebuilds the local wallpaper table and saves the category names used as tab titles.
 * initWallpaperAll drives the request and toggles showLoadingDialog around it; parseContent does
 * the database work and grouping; getFragmentTabNames reads the saved names back. Changes are
 * detected by an MD5 of the body kept in shared preferences, and the request's Disposable is
 * released in onCleared.
 */
package com.brarefen.basics.ui.main.fragment;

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
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabTwoFragmentViewModel extends AndroidViewModel {

    private static final String PREFERENCES_CONTENT_KEY = "MD5TOSTRING";
    private static final String PREFERENCES_TABNAME_KEY = "PREFERENCES_TABNAME_KEY";

    private static final String TAG = MainActivity.class.getName();

    public MutableLiveData<Boolean> showLoadingDialog = new MutableLiveData<>();
    private Disposable subscribe;

    public TabTwoFragmentViewModel(Application application) {
        super(application);
    }

    public void initWallpaperAll() {
        ApiBaseWrapper apiBaseWrapper = new ApiBaseWrapper();
        showLoadingDialog.setValue(true);
        subscribe = apiBaseWrapper.commonRequest_get_responseBody("https://static-assets.example/moban/huiHuaWallpaper_data.json")
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws IOException, JSONException {
                        String s = responseBody.string();
                        LogUtil.d(TAG, "Object: " + s);
                        String encryptMD5ToString = EncryptUtils.encryptMD5ToString(s);
                        // The body is reparsed only when no hash is stored or the stored hash
                        // differs from this one, so an unchanged download leaves the database and
                        // tab names untouched.
                        if (SharedPreferencesUtil.getString(getApplication(), PREFERENCES_CONTENT_KEY) == null
                                || !SharedPreferencesUtil.getString(getApplication(), PREFERENCES_CONTENT_KEY).equals(encryptMD5ToString)) {
                            Map<String, List<WallpaperInfo>> wallpaperInfoMap = parseContent(s);
                            // The hash is saved only after the parse, so a body whose parse throws
                            // is parsed again when it comes back.
                            SharedPreferencesUtil.putString(getApplication(), PREFERENCES_CONTENT_KEY, encryptMD5ToString);
                            // Joins the category keys with commas, e.g. keys A and B give A,B; the
                            // order follows HashMap iteration, not the order in the JSON, and an
                            // empty map leaves value null.
                            String value = null;
                            Set<String> stringSet = wallpaperInfoMap.keySet();
                            for (String key : stringSet) {
                                if (TextUtils.isEmpty(value)) {
                                    value = key;
                                } else {
                                    value = value + "," + key;
                                }
                            }
                            SharedPreferencesUtil.putString(getApplication(), PREFERENCES_TABNAME_KEY, value);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtil.d(TAG, "accept: " + throwable.getMessage());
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
        // Splits the saved comma list back into names, e.g. A,B,C gives three tabs; the six-name
        // string is passed as the default for when nothing has been saved.
        String value = SharedPreferencesUtil.getString(getApplication(), PREFERENCES_TABNAME_KEY, "插画,潮流,综合,写实,油画,抽象");
        return value.split(",");
    }

    private Map<String, List<WallpaperInfo>> parseContent(String strJSON) throws JSONException {
        JSONArray jsonArray = new JSONArray(strJSON);
        JSONObject jsonObject;
        Map<String, List<WallpaperInfo>> map = new HashMap<>();
        // The delete happens before the loop, so a JSONException part way through, such as an
        // entry without one of the four keys, leaves only the rows inserted before it.
        DbController.getInstance(getApplication()).deleteWallpaperAll(); // 更新时删除全部 再重新插入
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);
            String kind = jsonObject.getString("kind");
            String url = jsonObject.getString("url");
            String name = jsonObject.getString("name");
            // Trimming puts keys that differ only by surrounding spaces into the same group.
            String classes = jsonObject.getString("classes").trim();

            WallpaperInfo info = new WallpaperInfo(kind, url, name, classes, false);
            DbController.getInstance(getApplication()).insertWallpaperInfo(info);
            // Every entry is inserted into the database, but only entries with a non-empty
            // category are grouped; the first entry of a category creates its list and later ones
            // append to it.
            if (map.get(classes) == null && !TextUtils.isEmpty(classes)) {
                List<WallpaperInfo> list = new ArrayList<>();
                list.add(info);
                map.put(classes, list);
            } else if (!TextUtils.isEmpty(classes)) {
                map.get(classes).add(info);
            }
        }
        return map;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops a request still in flight once the ViewModel is cleared, so its
        // callbacks do not run afterwards.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
