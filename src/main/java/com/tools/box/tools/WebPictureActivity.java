/*
 * Fetches a web page the user names and shows its pictures in a list. The fab takes the typed
 * text, pulls a URL out of it with extractUrl and sends a GET request whose response goes to
 * WebPictureCallback; extractImageUrls pulls image addresses out of img tags in HTML. ImageAdapter
 * shows one Glide-loaded picture per map under the key img, and tapping one opens a dialog to
 * cancel or to save it as a bitmap through WebPictureSaveTarget.
 */
package com.tools.box.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.ColorRes;
import com.tools.box.ViewIds;
import com.tools.box.LayoutIds;
import com.tools.box.StringRes;
import com.tools.box.utils.DialogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPictureActivity extends androidx.appcompat.app.AppCompatActivity {

   /**
    * Package-private so WebPictureActivity_ViewBinding can assign these fields when
    * ButterKnife.bind runs in onCreate.
    */
   ViewGroup root;

   Toolbar toolbar;

   TextInputLayout textInputLayout;

   TextInputEditText textInputEditText;

   ExtendedFloatingActionButton fab;

   RecyclerView rv;


   HashMap<String, Object> itemMap = new HashMap();
   ArrayList<HashMap<String, Object>> itemList = new ArrayList();

   /**
    * Collects each image address from an img tag's src attribute in page order; no match gives an
    * empty list. Group 1 is the optional quote and group 2 the address, which must end in one of
    * the listed extensions in any letter case, followed by a word boundary.
    */
   public static List<String> extractImageUrls(String html) {
      List<String> data = new ArrayList();
      Matcher matcher = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.gif|\\.png|\\.jpe|\\.jpeg|\\.pic)\\b)[^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
      while (matcher.find()) {
         String quote = matcher.group(1);
         // Without quotes group 2 can run past spaces into later attributes, so only its first
         // whitespace-separated token is kept: for <img src=a.png alt=b.png> group 2 is a.png
         // alt=b.png and the result is a.png. Quoted values are kept whole.
         String src = (quote == null || quote.trim().length() == 0) ? matcher.group(2).split("\\s+")[0] : matcher.group(2);
         data.add(src);
      }
      return data;
   }

   /**
    * Concatenates every URL-like match in the input with no separator, and returns the empty
    * string when nothing matches. The first alternative needs an http, https or ftp scheme; the
    * second accepts a bare host with a two-to-four-letter final label, an optional port and a
    * path.
    */
   public static String extractUrl(String input) {
      String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d" + "+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|((www.)|[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
      Matcher m = Pattern.compile(regex).matcher(input);
      StringBuffer stringBuffer = new StringBuffer();
      while (m.find()) {
         stringBuffer.append(m.group());
      }
      return stringBuffer.toString();
   }


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(LayoutIds.activity_web_picture);
      ButterKnife.bind(this);
      //创建状态栏
      ImmersionBar immersionBar = ImmersionBar.with(this);
      immersionBar.fitsSystemWindows(true);
      immersionBar.statusBarColor(ColorRes.appbarColor);
      immersionBar.navigationBarColor(ColorRes.backgroundColor);
      immersionBar.autoDarkModeEnable(true);
      immersionBar.init();

      toolbar.setTitle(getString(StringRes.网页图片提取));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      toolbar.setNavigationOnClickListener((_v) -> this.onBackPressed());
      // Keeps up to 9999 off-screen rows cached instead of recycling them.
      rv.setItemViewCacheSize(9999);

      textInputEditText.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

         }

         @Override
         public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Any edit clears the error set by an empty submit.
            textInputLayout.setErrorEnabled(false);
         }

         @Override
         public void afterTextChanged(Editable editable) {

         }
      });

      fab.setOnClickListener((_v) -> {
         if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(StringRes.请输入网址));
            textInputLayout.setErrorEnabled(true);
         } else {
            // While the loading dialog is up the tap does nothing, so repeated taps do not start a
            // second request.
            if (DialogUtils.isLoading(this)) {
               return;
            }
            DialogUtils.showLoading(this);

            String url = WebPictureActivity.extractUrl(String.valueOf(textInputEditText.getText()));
            HttpRequest req = HttpRequest.build(this, url);
            req.addHeaders("Charset", "UTF-8");
            // Sends this device's default WebView user agent string.
            req.addHeaders("User-Agent", WebSettings.getDefaultUserAgent(this));
            // WebPictureCallback receives the activity and the extracted url, and the response is
            // handled there.
            req.setResponseListener(new WebPictureCallback(this, url));
            req.doGet();
         }
      });
   }

   public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

      ArrayList<HashMap<String, Object>> images;

      public class ImageViewHolder extends RecyclerView.ViewHolder {
         public ImageViewHolder(View view) {
            super(view);
         }
      }

      public ImageAdapter(ArrayList<HashMap<String, Object>> images) {
         this.images = images;
      }

      @Override
      public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The view is inflated without a parent, so the next line sets explicit full-width,
         // wrap-height RecyclerView params.
         View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.item_bz1, null);
         view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         return new ImageViewHolder(view);
      }

      @Override
      public int getItemCount() {
         return images.size();
      }

      @Override
      public void onBindViewHolder(ImageViewHolder holder, int position) {
         View view = holder.itemView;
         // Views are looked up on every bind because ImageViewHolder keeps no references.
         CardView cardview1 = view.findViewById(ViewIds.cardview1);
         ImageView tp1 = view.findViewById(ViewIds.tp1);
         // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
         // loads; IMMEDIATE asks Glide to run this request ahead of lower-priority ones.
         Glide.with(WebPictureActivity.this)
           .load(images.get(position).get("img"))
           .thumbnail(0.1f)
           .fitCenter()
           .priority(Priority.IMMEDIATE)
           .into(tp1);

         //点击事件
         cardview1.setOnClickListener((_v) -> {
            // Each tap builds a new dialog holding a larger copy of the same image, with cancel
            // and save buttons.
            final androidx.appcompat.app.AlertDialog dialogTP = new MaterialAlertDialogBuilder(WebPictureActivity.this).create();
            View viewTp1 = View.inflate(WebPictureActivity.this, LayoutIds.dialog_tp, null);
            dialogTP.setView(viewTp1);
            dialogTP.show();
            ImageView tp = viewTp1.findViewById(ViewIds.imageView);
            MaterialButton button1 = viewTp1.findViewById(ViewIds.button1);
            MaterialButton button2 = viewTp1.findViewById(ViewIds.button2);
            button1.setText(StringRes.取消);
            button1.setBackgroundColor(getResources().getColor(ColorRes.itemBackColor));
            button1.setTextColor(getResources().getColor(ColorRes.editTextColor));
            button2.setText(StringRes.保存);
            button2.setBackgroundColor(getResources().getColor(ColorRes.zts));
            button2.setTextColor(getResources().getColor(ColorRes.white));
            Glide.with(WebPictureActivity.this)
              .load(images.get(position).get("img"))
              .thumbnail(0.1f)
              .fitCenter()
              .priority(Priority.IMMEDIATE)
              .into(tp);
            button1.setOnClickListener((_viewButton) -> {
               dialogTP.dismiss();
            });
            button2.setOnClickListener((_viewButton) -> {
               dialogTP.dismiss();
               try {
                  DialogUtils.showLoading(WebPictureActivity.this);
                  // this here is the ImageAdapter instance, since a lambda does not rebind it; the
                  // target also receives the tapped save button.
                  Glide.with(WebPictureActivity.this)
                    .asBitmap()
                    .load(images.get(position).get("img"))
                    .into(new WebPictureSaveTarget(this, _viewButton));
               } catch (Exception e) {
               }
            });

            // Integer division truncates before multiplying: widths of 1080 and 1089 pixels both
            // give 1080 / 10 * 9 = 972 for the dialog.
            WindowManager.LayoutParams lp = dialogTP.getWindow().getAttributes();
            lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialogTP.getWindow().setAttributes(lp);
         });
      }

   }


}
