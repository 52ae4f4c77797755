package com.ralrobex.scanlibrary.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;
import com.ralrobex.scanlibrary.bean.RedWineBean;

import java.util.Collections;

/**
 * A form-request answer parsed by the request's type into its LiveData of the view model: red wine,
 * currency, currency detail, style (the returned image, as an effect result); any other type is a
 * "result" list. An answer carrying error_msg goes to the error LiveData, as does a failed request.
 */
public class TypedCallback implements HttpCallback {
    public static final int RED_WINE = 1;
    public static final int CURRENCY = 2;
    public static final int CURRENCY_DETAIL = 3;
    public static final int STYLE = 4;

    private final int type;
    private final RecognitionViewModel viewModel;

    public TypedCallback(int type, RecognitionViewModel viewModel) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String body) {
        Gson gson = new Gson();
        JsonObject answer = gson.fromJson(body, JsonObject.class);
        if (answer.has("error_msg")) {
            viewModel.getErrorLiveData().setValue(answer.get("error_msg").getAsString());
        } else if (type == RED_WINE) {
            viewModel.getRedWineLiveData().setValue(gson.fromJson(answer.get("result"), RedWineBean.class));
        } else if (type == CURRENCY || type == CURRENCY_DETAIL) {
            CurrencyInfoBean currency = gson.fromJson(answer.get("result"), CurrencyInfoBean.class);
            (type == CURRENCY ? viewModel.getCurrencyLiveData() : viewModel.getCurrencyDetailLiveData()).setValue(currency);
        } else if (type == STYLE) {
            MtLandscapeResponse.MediaInfo image = new MtLandscapeResponse.MediaInfo();
            image.media_data = answer.get("image").getAsString();
            MtLandscapeResponse response = new MtLandscapeResponse();
            response.media_info_list = Collections.singletonList(image);
            viewModel.getLandscapeLiveData().setValue(response);
        } else {
            new ListCallback("type " + type, viewModel).onSuccess(body);
        }
    }

    @Override
    public void onFailure(int code, Throwable throwable) {
        viewModel.getErrorLiveData().setValue("识别异常，请稍后重试。");
    }
}
