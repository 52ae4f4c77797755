/*
 * Turns a local image file into HTTP requests for recognition and image-effect services, and
 * publishes each outcome through LiveData fields that the UI observes. Each request method reads
 * the file, encodes it, and builds one of two body shapes. One is a URL-encoded form sent with an
 * access token in the query string; the other is a JSON media envelope. It then hands the body to
 * one of four dispatchers: enqueueDiscern, postBaikeRequest, requestWordInfo or
 * postLandscapeRequest. Those callbacks either parse the reply with Gson into a result LiveData or
 * write a Chinese message to the single shared errorLiveData. Token-based methods refuse an empty
 * token, so a token such as the one requestAccessToken publishes must be obtained first.
 */
package com.ralrobex.scanlibrary.net;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.bean.RedWineBean;
import com.ralrobex.scanlibrary.bean.WordInfoBean;
import com.ralrobex.scanlibrary.camera.util.Base64Encoder;
import com.ralrobex.scanlibrary.camera.util.FileBytesReader;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A view model that keeps no request state of its own; everything it learns goes out through the
 * LiveData fields below. Because all request kinds share errorLiveData, an observer cannot tell
 * from the message alone which request failed. Results and errors are replaced, not queued, when
 * several requests finish close together.
 */
public final class RecognitionViewModel extends AndroidViewModel {
      /**
       * Holds the parsed reply of requestAccessToken. Callers read the token from here and pass it
       * back into the token-based request methods.
       */
      private final MutableLiveData<DiscernTokenBean> tokenLiveData = new MutableLiveData<>();
      /**
       * No method in this class sets this; only code holding the view model, such as the
       * TypedCallback and ListCallback objects given `this`, can reach it through its public
       * getter.
       */
      private final MutableLiveData<ArrayList<DiscernInfoBean>> discernLiveData = new MutableLiveData<>();
      /**
       * Set by requestWordInfo, so it receives the results of both requestDirectionWords and
       * requestParagraphWords; an observer cannot tell which of the two produced a value.
       */
      private final MutableLiveData<WordInfoBean> wordLiveData = new MutableLiveData<>();
      /**
       * Not written by any method shown here; it is reachable for writing through
       * getCurrencyLiveData by code that holds this view model.
       */
      private final MutableLiveData<CurrencyInfoBean> currencyLiveData = new MutableLiveData<>();
      /**
       * Same type as currencyLiveData but a separate stream. Nothing in this class sets either of
       * them directly.
       */
      private final MutableLiveData<CurrencyInfoBean> currencyDetailLiveData = new MutableLiveData<>();
      /**
       * Not set by this class's own methods, although requestRedWineDiscern dispatches the request
       * whose result may end up here through the typed callback.
       */
      private final MutableLiveData<RedWineBean> redWineLiveData = new MutableLiveData<>();
      /**
       * Filled only by requestCardInfo after it extracts the "words_result" member from the reply.
       */
      private final MutableLiveData<CardInfoBean> cardLiveData = new MutableLiveData<>();
      /**
       * Carries a user-facing Chinese message for every failure path in this class: HTTP failure,
       * an empty token or path, and certain parse failures.
       */
      private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
      /**
       * Receives the parsed reply of every JSON media request, from requestQuality through
       * requestFood, because they all funnel into postLandscapeRequest.
       */
      private final MutableLiveData<MtLandscapeResponse> landscapeLiveData = new MutableLiveData<>();
      
      /**
       * Requires a non-null Application, which AndroidViewModel keeps for the lifetime of the view
       * model.
       */
      public RecognitionViewModel(Application application) {
            super(application);
            // Runs after super(), so AndroidViewModel has already received the argument before the
            // Kotlin null check throws NullPointerException on null.
            Intrinsics.checkNotNullParameter(application, "application");
      }
      
      /**
       * Requests an OAuth 2 client-credentials token with a GET whose query is built by string
       * concatenation, so key and secret are sent as given, without URL encoding.
       */
      public final void requestAccessToken(String appKey, String appSecret) {
            Intrinsics.checkNotNullParameter(appKey, "appKey");
            Intrinsics.checkNotNullParameter(appSecret, "appSecret");
            // For example, appKey "k" and appSecret "s" give
            // "grant_type=client_credentials&client_id=k&client_secret=s".
            String params = "grant_type=client_credentials&client_id=" + appKey + "&client_secret=" + appSecret;
            HttpClient.getInstance().get(ApiConfig.Companion.getTokenPath(),params,new HttpCallback() {
                  @Override
                  public void onSuccess(String info) {
                        // A fresh Gson per reply is enough here because Gson holds no per-call
                        // state; the whole body maps onto DiscernTokenBean.
                        DiscernTokenBean discernTokenBean = new Gson().fromJson(info, DiscernTokenBean.class);
                        Log.i("HttpManager==", "gson===" + discernTokenBean);
                        // LiveData.setValue, unlike postValue, must be called on the main thread,
                        // so this relies on HttpClient delivering onSuccess there; the same holds
                        // for every callback in this class.
                        getTokenLiveData().setValue(discernTokenBean);
                  }
                  
                  @Override
                  public void onFailure(int code, Throwable throwable) {
                        // The HTTP status code and the throwable are dropped; observers only see
                        // the generic "recognition error, please retry later" text.
                        getErrorLiveData().setValue("识别异常，请稍后重试。");
                  }
            });
            
      }
      
      /**
       * Common dispatcher for the token-based recognitions that reply through a typed callback.
       * The caller has already appended the access token to url and built a form body.
       */
      public final void enqueueDiscern(String url, RequestBody params, int type) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(params, "params");
            // The type number is passed on to TypedCallback together with `this`, so the callback
            // can reach this view model's LiveData getters once the reply arrives.
            HttpClient.getInstance().postForm(url, params, new TypedCallback(type, this));
      }
      
      /**
       * Sends the image as a JSON media request to the quality endpoint. The reply lands in
       * landscapeLiveData, or a message lands in errorLiveData.
       */
      public final void requestQuality(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  // A null path has already thrown in the check above, so this branch only
                  // separates an empty string from a real path.
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        // Reads the whole file into memory at once, so the request size grows with
                        // the image size.
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        // The encoded string becomes the "media_data" value; JSONObject escapes it
                        // when the body is serialised.
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        // The finished body looks like
                        // {"parameter":{"rsp_media_type":"base64"},"media_info_list":[{"media_data":"<image>","media_profiles":{"media_data_type":"jpg"}}]}.
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("rsp_media_type", "base64");
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        // The list always holds exactly one entry, the single image read above.
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        // The charset in this media type is what RequestBody.create uses to encode
                        // the JSON text into bytes.
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getQualityUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        // postLandscapeRequest sends this body with postJson and parses the reply
                        // into MtLandscapeResponse.
                        postLandscapeRequest(url, body);
                  } else {
                        // Posts the "operation too frequent, please wait" message. Here it is only
                        // reached when path is an empty string.
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  // Any checked exception, such as JSONException from put or an I/O failure while
                  // reading the file, is rethrown unchanged to the caller. Nothing is written to
                  // errorLiveData in that case.
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same envelope and flow as requestQuality, but it adds a style selector and targets the
       * style endpoint.
       */
      public final void requestMtStyle(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("rsp_media_type", "base64");
                        // The value is sent as the string "5", not as a number; the service
                        // receives it in exactly that JSON type.
                        parameter.put("styleId", "5");
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getMtStyleUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same envelope and flow as requestQuality, with an output-type parameter added.
       */
      public final void requestCertified(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("rsp_media_type", "base64");
                        // Sent as the string "3". requestSelfieAnime sends "2" under the same key.
                        parameter.put("outputType", "3");

                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getCertifiedUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");

                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, but it asks for the reply media as "jpg" instead of "base64".
       */
      public final void requestMosaic(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        // Of the JSON media requests, only requestMosaic, requestMoire and
                        // requestEmoji send "jpg" here. requestBeautyAlpha sends no rsp_media_type
                        // at all.
                        parameter.put("rsp_media_type", "jpg");
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getMosaicUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, with a version parameter added and sent to the denoise
       * endpoint.
       */
      public final void requestDenoise(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("rsp_media_type", "base64");
                        // Sent as the string "1.0"; requestEmoji uses "1.0.0" under the same key.
                        parameter.put("version", "1.0");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getDenoiseUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, with outputType "2" and base64 reply media.
       */
      public final void requestSelfieAnime(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        // Key order inside the parameter object differs between methods, but JSON
                        // object members are unordered, so only the keys and values matter.
                        parameter.put("outputType", "2");
                        parameter.put("rsp_media_type", "base64");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getSelfieAnimePath();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, with a style index parameter and "jpg" reply media.
       */
      public final void requestMoire(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        // The style index is passed as the literal string "30104".
                        parameter.put("nImgStyleIdx", "30104");
                        parameter.put("rsp_media_type", "jpg");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getMoirePath();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, asking for "jpg" reply media and sending the version string
       * "1.0.0".
       */
      public final void requestEmoji(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("rsp_media_type", "jpg");
                        parameter.put("version", "1.0.0");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getEmojiUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, but it carries four fixed effect settings in addition to the
       * base64 reply media type.
       */
      public final void requestBeauty(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        // The filter identifier and the three numeric settings are all sent as
                        // JSON strings; the alpha values are "70" and the virtual type is "20".
                        parameter.put("filterType", "Fa0145JwLfwjjbch");
                        parameter.put("filterAlpha", "70");
                        parameter.put("beautyAlpha", "70");
                        parameter.put("virtualType", "20");

                        parameter.put("rsp_media_type", "base64");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getBeautyUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Same flow as requestQuality, but the parameter object holds only "beauty_alpha" with the
       * string "90" and names no reply media type.
       */
      public final void requestBeautyAlpha(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("beauty_alpha", "90");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getBeautyAlphaUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Builds the same envelope as requestQuality, differing only in the endpoint taken from
       * ApiConfig.
       */
      public final void requestFood(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        
                        JSONObject json = new JSONObject();
                        JSONObject parameter = new JSONObject();
                        parameter.put("rsp_media_type", "base64");
                        
                        JSONObject mediaInfo = new JSONObject();
                        mediaInfo.put("media_data", imgStr);
                        //媒体文件的编码类型
                        JSONObject mediaProfiles = new JSONObject();
                        mediaProfiles.put("media_data_type", "jpg");
                        mediaInfo.put("media_profiles", mediaProfiles);
                        JSONArray mediaInfoList = new JSONArray();
                        mediaInfoList.put(mediaInfo);
                        
                        json.put("parameter", parameter);
                        json.put("media_info_list", mediaInfoList);
                        Log.d("HttpManager", " 参数》》" + json);
                        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                        
                        RequestBody body = RequestBody.create(jsonType, json.toString());
                        String url = ApiConfig.Companion.getFoodUrl();
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        postLandscapeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Runs a style transfer through the token-based form path. The reply goes through
       * enqueueDiscern and therefore through TypedCallback with the given type.
       */
      public final void requestStyleDiscern(String token, String path, int type,
                                            String style) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(style, "style");
            try {
                  // Both token and path must be non-empty; if either is empty the request is
                  // skipped and an error message is posted instead.
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        // Only the image is URL-encoded, which escapes any '+', '/' or '=' so a
                        // form decoder does not turn '+' into a space. style is appended as is, so
                        // it must already be form-safe, e.g. "image=<escaped>&option=<style>".
                        String params = "image=" + URLEncoder.encode(imgStr, "UTF-8") + "&option=" + style;
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        // With token "abc" this gives "<style transfer path>?access_token=abc".
                        String url = ApiConfig.Companion.getStyleTransPath() + "?access_token=" + token;
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        enqueueDiscern(url, body, type);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Sends a JSON body with postJson, unlike the form-based dispatchers. Every JSON media
       * request in this class ends up here.
       */
      public final void postLandscapeRequest(String url, RequestBody params) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(params, "params");
            HttpClient.getInstance().postJson(url, params, new HttpCallback() {
                  @Override
                  public void onSuccess(String info) {
                        Log.d("HttpManager", "动漫化身返回》》" + info);
                        // The try covers both parsing and the null check, so a malformed body, or
                        // an empty one that Gson turns into null, is caught below instead of
                        // escaping the callback.
                        try {
                              MtLandscapeResponse mtLandscapeResponse = new Gson().fromJson(info, MtLandscapeResponse.class);
                              Intrinsics.checkNotNullExpressionValue(mtLandscapeResponse, "Gson().fromJson(info, MtLandscapeResponse::class.java)");
                              getLandscapeLiveData().setValue(mtLandscapeResponse);
                        } catch (Exception e) {
                              // Every parse failure is reported as "face missing", whatever its
                              // real cause.
                              getErrorLiveData().setValue("人脸缺失");
                        }
                        
                  }
                  
                  @Override
                  public void onFailure(int code, Throwable throwable) {
                        // Transport failures get the generic recognition error, so an observer can
                        // tell them apart from the parse failure above only by the text.
                        getErrorLiveData().setValue("识别异常，请稍后重试。");
                  }
            });
            
      }
      
      /**
       * Like requestRedWineDiscern, but the caller supplies the endpoint. The token is appended
       * with "?", so url must not already carry a query string.
       */
      public final void requestCustomDiscern(String token, String path, int type,
                                             String url) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        // The body holds only the escaped image. Any extra form fields the
                        // endpoint needs would have to be added here.
                        String params = "image=" + URLEncoder.encode(imgStr, "UTF-8");
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        enqueueDiscern(url + "?access_token=" + token, body, type);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Posts a ready-made form to url and keeps only the "words_result" member of the reply,
       * mapped onto CardInfoBean.
       */
      public final void requestCardInfo(String url, RequestBody params) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(params, "params");
            HttpClient.getInstance().postForm(url, params, new HttpCallback() {
                  @Override
                  public void onSuccess(String info) {
                        try {
                              // Parsing with org.json first lets the code pull out one member
                              // before Gson sees it.
                              JSONObject jsonObject = new JSONObject(info);
                              // getString returns the JSON text of a nested object, so Gson below
                              // can parse the member's content. A missing key throws JSONException
                              // instead.
                              String words = jsonObject.getString("words_result");
                              CardInfoBean cardInfoBean = new Gson().fromJson(words, CardInfoBean.class);
                              getCardLiveData().setValue(cardInfoBean);
                        } catch (Exception e) {
                              // Any failure in this block, a missing "words_result" or malformed
                              // JSON alike, is reported as "today's quota is used up".
                              getErrorLiveData().setValue("今日次数已经用完");
                        }
                        
                  }
                  
                  @Override
                  public void onFailure(int code, Throwable throwable) {
                        getErrorLiveData().setValue("识别异常，请稍后重试。");
                  }
            });
      }
      
      /**
       * Posts a form and maps the whole reply onto WordInfoBean. This is the shared sink for
       * requestDirectionWords and requestParagraphWords.
       */
      public final void requestWordInfo(String url, RequestBody params) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(params, "params");
            HttpClient.getInstance().postForm(url, params, new HttpCallback() {
                  @Override
                  public void onSuccess(String info) {
                        // Gson returns null for an empty body, and the Kotlin check on the next
                        // line then throws NullPointerException inside the callback, since this
                        // block has no try.
                        WordInfoBean wordInfoBean = new Gson().fromJson(info, WordInfoBean.class);
                        Intrinsics.checkNotNullExpressionValue(wordInfoBean, "Gson().fromJson(info,WordInfoBean::class.java)");
                        getWordLiveData().setValue(wordInfoBean);
                  }
                  
                  @Override
                  public void onFailure(int code, Throwable throwable) {
                        getErrorLiveData().setValue("识别异常，请稍后重试。");
                  }
            });
      }
      
      /**
       * Recognises the image through the red wine endpoint via enqueueDiscern, so the reply is
       * handled by TypedCallback using the given type.
       */
      public final void requestRedWineDiscern(String token, String path, int type) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        String params = "image=" + URLEncoder.encode(imgStr, "UTF-8");
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        // The access token always travels as the only query parameter; the image
                        // travels in the form body.
                        String url = ApiConfig.Companion.getRedWinePath() + "?access_token=" +
                                      token;
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        enqueueDiscern(url, body, type);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Text recognition that also asks the service to detect image orientation. The reply goes to
       * requestWordInfo and so to wordLiveData, not through the typed callback.
       */
      public final void requestDirectionWords(String token, String path, int type) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        // For example, the body becomes "image=<escaped
                        // image>&detect_direction=true".
                        String params = "image=" + URLEncoder.encode(imgStr, "UTF-8") + "&detect_direction=true";
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        String url = ApiConfig.Companion.getOcrPath() + "?access_token=" +
                                      token;
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        requestWordInfo(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Dispatcher for the baike recognitions. It passes the full URL, token included, to
       * ListCallback along with `this`, so the callback can see which endpoint answered.
       */
      public final void postBaikeRequest(String url, RequestBody params) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(params, "params");
            HttpClient.getInstance().postForm(url, params, new ListCallback(url, this));
      }
      
      /**
       * Like requestDirectionWords but sends to the numbers path and also sets paragraph=true. Its
       * result lands in the same wordLiveData.
       */
      public final void requestParagraphWords(String token, String path, int type) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        // Produces "image=<escaped image>&paragraph=true&detect_direction=true";
                        // both flags are literal strings, not booleans built from inputs.
                        String params =
                              "image=" + URLEncoder.encode(imgStr, "UTF-8") +
                              "&paragraph=true&detect_direction=true";
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        String url = ApiConfig.Companion.getNumbersPath() + "?access_token=" +
                                      token;
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        requestWordInfo(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Sends the image to the currency endpoint through enqueueDiscern. Which LiveData receives
       * the result depends on how TypedCallback handles the given type.
       */
      public final void requestCurrencyDiscern(String token, String path, int type) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        String params = "image=" + URLEncoder.encode(imgStr, "UTF-8");
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        String url = ApiConfig.Companion.getCurrencyPath() + "?access_token=" +
                                      token;
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        enqueueDiscern(url, body, type);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Picks a recognition endpoint from type and posts through postBaikeRequest, so the reply is
       * handled by ListCallback rather than TypedCallback.
       */
      public final void requestBaikeDiscern(String token, String path, int type) {
            Intrinsics.checkNotNullParameter(token, "token");
            Intrinsics.checkNotNullParameter(path, "path");
            try {
                  if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(path)) {
                        Log.i("HttpManager", "压缩后" + path);
                        byte[] imgData = FileBytesReader.readFileByBytes(path);
                        Intrinsics.checkNotNullExpressionValue(imgData, "readFileByBytes(path)");
                        String imgStr = Base64Encoder.encode(imgData);
                        Intrinsics.checkNotNullExpressionValue(imgStr, "encode(imgData)");
                        // The int concatenates as text, giving "...&baike_num=1", so every call
                        // asks for exactly one encyclopedia entry.
                        String params = "image=" + URLEncoder.encode(imgStr, "UTF-8") + "&baike_num=" + 1;
                        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
                        // type selects the recognition endpoint; unknown types use the default one
                        String baseUrl = ApiConfig.Companion.getAnimalPath();
                        // For example, type 3 gives the dish path and 17 the car path. Type 4 and
                        // any unlisted value such as 0 or 9 both end on the animal path.
                        switch (type) {
                              case 1:
                                    baseUrl = ApiConfig.Companion.getPlantPath();
                                    break;
                              case 2:
                                    baseUrl = ApiConfig.Companion.getIngredientPath();
                                    break;
                              case 3:
                                    baseUrl = ApiConfig.Companion.getDishPath();
                                    break;
                              case 4:
                                    baseUrl = ApiConfig.Companion.getAnimalPath();
                                    break;
                              case 15:
                                    baseUrl = ApiConfig.Companion.getAdvancedGeneralPath();
                                    break;
                              case 16:
                                    baseUrl = ApiConfig.Companion.getMultiObjectPath();
                                    break;
                              case 17:
                                    baseUrl = ApiConfig.Companion.getCarPath();
                                    break;
                              default:
                                    break;
                        }
                        // The token is appended after the switch, so every branch shares the same
                        // "?access_token=" suffix.
                        String url = baseUrl + "?access_token=" +
                                      token;
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        // The type number is not sent to the server. It only affected the endpoint
                        // choice above.
                        postBaikeRequest(url, body);
                  } else {
                        getErrorLiveData().setValue("操作频繁，请您稍后。");
                  }
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }
      
      /**
       * Every getter returns the MutableLiveData itself, so any holder can observe it and also
       * write to it; this is how the callback objects given `this` can publish results.
       */
      public final MutableLiveData<CardInfoBean> getCardLiveData() {
            return cardLiveData;
      }
      
      public final MutableLiveData<CurrencyInfoBean> getCurrencyLiveData() {
            return currencyLiveData;
      }
      
      public final MutableLiveData<MtLandscapeResponse> getLandscapeLiveData() {
            return landscapeLiveData;
      }
      
      /**
       * This is the only stream typed as a list; it is the natural sink for replies that hold
       * several recognition candidates.
       */
      public final MutableLiveData<ArrayList<DiscernInfoBean>> getDiscernLiveData() {
            return discernLiveData;
      }
      
      public final MutableLiveData<RedWineBean> getRedWineLiveData() {
            return redWineLiveData;
      }
      
      public final MutableLiveData<CurrencyInfoBean> getCurrencyDetailLiveData() {
            return currencyDetailLiveData;
      }
      
      /**
       * Observers read the token here and then call the token-based request methods with it.
       */
      public final MutableLiveData<DiscernTokenBean> getTokenLiveData() {
            return tokenLiveData;
      }
      
      public final MutableLiveData<WordInfoBean> getWordLiveData() {
            return wordLiveData;
      }
      
      /**
       * A single stream for all error messages; a new message replaces the previous one rather
       * than adding to it.
       */
      public final MutableLiveData<String> getErrorLiveData() {
            return errorLiveData;
      }
      
      // Rethrows checked exceptions (JSON and URL encoding) without declaring them.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The caller's T is inferred as RuntimeException, so the compiler demands no throws
            // clause; the cast is erased at runtime and the original checked exception propagates
            // untouched. The return type lets callers write `throw sneakyThrow(e)` so the compiler
            // sees the path end.
            throw (T) thrown;
      }
}
