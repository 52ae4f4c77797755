/*
 * Tests RecognitionViewModel against StandInServer. Each request is fired, and then await waits
 * for the LiveData it should fill, either its own result or the error LiveData. setUp writes a 40
 * by 30 JPEG of one reddish colour to the cache directory, and every request sends that photo. The
 * first test fetches a token and uses it for each recognition. The other two show that refused
 * answers, bad tokens and unreachable hosts each end in the error LiveData with a message.
 */
package com.ralrobex.scanlibrary.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.camera.util.Base64Encoder;
import com.ralrobex.scanlibrary.camera.util.FileBytesReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.StandInServer;

/** The view model's requests besides the camera's: each ends in its LiveData, or the error one. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionViewModelTest {
    /**
     * Started before each test and stopped after it.
     */
    private StandInServer server;
    private RecognitionViewModel vm;
    private String photo;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        vm = new RecognitionViewModel(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // rgb(200, 100, 100): red is the largest share, which the currency, wine and plant answers
        // below rely on.
        bitmap.eraseColor(Color.rgb(200, 100, 100));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        photo = file.getPath();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to about 10 seconds, idling the main looper each round so posted values arrive.
     */
    private static <T> T await(MutableLiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        T value = data.getValue();
        assertNotNull(value);
        // Resetting to null makes the next request on the same LiveData wait for a new value
        // instead of returning the old one. This matters because the word and error LiveData are
        // each awaited more than once.
        data.setValue(null);
        return value;
    }

    /**
     * Builds the form body that the id card endpoint takes: the card side plus the photo's bytes
     * in Base64. URL encoding stops Base64's '+', '/' and '=' from being read as form syntax.
     */
    private RequestBody card(String side) throws Exception {
        String image = Base64Encoder.encode(FileBytesReader.readFileByBytes(photo));
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "id_card_side=" + side + "&image=" + URLEncoder.encode(image, "UTF-8"));
    }

    @Test
    public void eachRequestEndsInItsLiveData() throws Exception {
        // The token's access_token field is passed into every request that follows.
        vm.requestAccessToken(ApiConfig.API_KEY, ApiConfig.API_SECRET);
        String token = await(vm.getTokenLiveData()).access_token;

        vm.requestDirectionWords(token, photo, 0);
        // Direction words return the photo's size as the first line; paragraph words return "30"
        // as their second entry.
        assertEquals("图像40x30", await(vm.getWordLiveData()).words_result.get(0).words);
        vm.requestParagraphWords(token, photo, 0);
        assertEquals("30", await(vm.getWordLiveData()).words_result.get(1).words);
        // red is the largest share of the photo's colour
        vm.requestCurrencyDiscern(token, photo, TypedCallback.CURRENCY);
        assertEquals("人民币", await(vm.getCurrencyLiveData()).currencyName);
        // The same method with CURRENCY_DETAIL fills a different LiveData than CURRENCY does.
        vm.requestCurrencyDiscern(token, photo, TypedCallback.CURRENCY_DETAIL);
        assertEquals("100元", await(vm.getCurrencyDetailLiveData()).currencyDenomination);
        vm.requestRedWineDiscern(token, photo, TypedCallback.RED_WINE);
        assertEquals("赤霞珠干红葡萄酒", await(vm.getRedWineLiveData()).wineNameCn);
        vm.requestCustomDiscern(token, photo, 0, ApiConfig.Companion.getPlantPath());
        assertEquals("红掌", await(vm.getDiscernLiveData()).get(0).getName());
        // requestCardInfo takes the full URL, with the token already in the query.
        vm.requestCardInfo(server.url() + "/rest/2.0/ocr/v1/idcard?access_token=" + token, card("front"));
        CardInfoBean cardInfo = await(vm.getCardLiveData());
        assertEquals("小熊猫", cardInfo.name.words);
        // The id number comes back 18 characters long.
        assertEquals(18, cardInfo.idNumber.words.length());

        // the pencil style comes back grey
        vm.requestStyleDiscern(token, photo, TypedCallback.STYLE, "pencil");
        // The styled image comes back as Base64 media data, which is decoded into a bitmap. Grey
        // means equal red, green and blue at the centre pixel.
        byte[] image = Base64.decode(await(vm.getLandscapeLiveData()).media_info_list.get(0).media_data, Base64.DEFAULT);
        int pixel = BitmapFactory.decodeByteArray(image, 0, image.length).getPixel(20, 15);
        assertEquals(Color.red(pixel), Color.blue(pixel));
        assertEquals(Color.red(pixel), Color.green(pixel));
    }

    /**
     * Each answer the server refuses carries its own message: an unknown token, an id card URL
     * without access_token, and an empty token each give different text.
     */
    @Test
    public void failedAnswersEndInTheErrorLiveData() throws Exception {
        vm.requestCurrencyDiscern("24.unknown", photo, TypedCallback.CURRENCY);
        assertEquals("Access token invalid or no longer valid", await(vm.getErrorLiveData()));
        vm.requestBaikeDiscern("24.unknown", photo, 1);
        assertEquals("Access token invalid or no longer valid", await(vm.getErrorLiveData()));
        vm.requestCardInfo(server.url() + "/rest/2.0/ocr/v1/idcard", card("front"));
        assertEquals("今日次数已经用完", await(vm.getErrorLiveData()));
        vm.requestDirectionWords("", photo, 0);
        assertEquals("操作频繁，请您稍后。", await(vm.getErrorLiveData()));
    }

    @Test
    public void failedRequestsEndInTheErrorLiveData() throws Exception {
        // The empty secret is refused with 401, which gives the generic "recognition error, try
        // again later" message.
        vm.requestAccessToken(ApiConfig.API_KEY, "");  // refused: 401
        assertEquals("识别异常，请稍后重试。", await(vm.getErrorLiveData()));
        // Binds a free port and closes it right away, so nothing listens there. Setting
        // remote.host points the requests that follow at that port.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("remote.host", "http://127.0.0.1:" + closed.getLocalPort());  // no one answers there next
        }
        // Each of these requests then fails to connect and ends in the same generic message.
        vm.requestFood(photo);
        assertEquals("识别异常，请稍后重试。", await(vm.getErrorLiveData()));
        vm.requestCardInfo(ApiConfig.Companion.getOcrPath(), card("front"));
        assertEquals("识别异常，请稍后重试。", await(vm.getErrorLiveData()));
        vm.requestDirectionWords("24.x", photo, 5);
        assertEquals("识别异常，请稍后重试。", await(vm.getErrorLiveData()));
        vm.requestBaikeDiscern("24.x", photo, 1);
        assertEquals("识别异常，请稍后重试。", await(vm.getErrorLiveData()));
        vm.requestCurrencyDiscern("24.x", photo, TypedCallback.CURRENCY);
        assertEquals("识别异常，请稍后重试。", await(vm.getErrorLiveData()));
    }
}
