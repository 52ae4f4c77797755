/*
 * Lets the user pick gender, height and weight from wheel pickers and writes each choice into a
 * text view. The calculate button sends those texts as query parameters of a GET request, and the
 * JSON reply is shown in a dialog. The binding is inflated in onCreate before initViews wires the
 * clicks, and every handler reads its inputs back from the bound text views rather than from
 * fields. A shared progress dialog from DialogUtils is opened before the request and dismissed on
 * every exit path: failed validation, a network error, or a parsed reply.
 */
package com.tools.box;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.tools.box.binding.ActivityCalculatorBinding;
import com.tools.box.utils.DialogUtils;

import org.json.JSONObject;

import java.util.ArrayList;

public final class CalculatorActivity extends AppCompatActivity {
    /**
     * Set once in onCreate before any listener exists; the chosen values live only in its text
     * views.
     */
    private ActivityCalculatorBinding binding;
    /**
     * Holds the most recently built picker; each show method replaces it with a new one built for
     * its own list.
     */
    private OptionsPickerView<String> picker;

    private final void initViews() {
        if (binding != null) {
            binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onBackClick(CalculatorActivity.this, view);
                }
            });
            binding.titleBar.titleText.setText("身高体重计算器");
            binding.userGenderLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onGenderClick(CalculatorActivity.this, view);
                }
            });
            binding.userHeightLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onHeightClick(CalculatorActivity.this, view);
                }
            });
            binding.userWidthLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onWeightClick(CalculatorActivity.this, view);
                }
            });
            binding.calculatorBt.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    CalculatorActivity.onCalculateClick(CalculatorActivity.this, view);
                }
            });
        }
    }

    private static final void onBackClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.finish();
    }

    private static final void onGenderClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showGenderPicker();
    }

    private static final void onHeightClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showHeightPicker();
    }

    private static final void onWeightClick(CalculatorActivity calculatorActivity, View view) {
        calculatorActivity.showWeightPicker();
    }

    private static final void onCalculateClick(CalculatorActivity calculatorActivity, View view) {
        // The progress dialog is shown first because requestIdealWeight and showIdealWeight each
        // end by dismissing it.
        DialogUtils.showDialog(calculatorActivity);
        calculatorActivity.requestIdealWeight();
    }

    private final void showGenderPicker() {
        ArrayList arrayList = new ArrayList();
        arrayList.add("男");
        arrayList.add("女");
        // The listener captures this same list, so options1, the index of the chosen row, maps
        // straight back to its label; for example, 1 gives the second entry.
        this.picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onGenderSelected(this, arrayList, options1, options2, options3, view)).build();
        this.picker.setPicker(arrayList);
        this.picker.show();
    }

    private static final void onGenderSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int options1, int options2, int options3, View view) {
        ActivityCalculatorBinding binding = calculatorActivity.binding;
        if (binding != null) {
            binding.userGenderText.setText((CharSequence) arrayList.get(options1));
        }
    }

    // Heights from 80 to 500
    private final void showHeightPicker() {
        // Each pass adds the current height before testing the next one, so 500 is still added.
        // The list holds 421 entries, with index 0 as "80" and index 420 as "500", and the picker
        // is built only once the list is complete.
        ArrayList arrayList = new ArrayList();
        int height = 80;
        while (true) {
            int nextHeight = height + 1;
            arrayList.add(String.valueOf(height));
            if (nextHeight > 500) {
                this.picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onHeightSelected(this, arrayList, options1, options2, options3, view)).build();
                this.picker.setPicker(arrayList);
                this.picker.show();
                return;
            }
            height = nextHeight;
        }
    }

    private static final void onHeightSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int options1, int options2, int options3, View view) {
        ActivityCalculatorBinding binding = calculatorActivity.binding;
        if (binding != null) {
            binding.userHeightText.setText((CharSequence) arrayList.get(options1));
        }
    }

    // Weights from 30 to 300
    private final void showWeightPicker() {
        // Same loop shape as the height picker: 271 entries from "30" at index 0 to "300" at index
        // 270.
        ArrayList arrayList = new ArrayList();
        int weight = 30;
        while (true) {
            int nextWeight = weight + 1;
            arrayList.add(String.valueOf(weight));
            if (nextWeight > 300) {
                this.picker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> onWeightSelected(this, arrayList, options1, options2, options3, view)).build();
                this.picker.setPicker(arrayList);
                this.picker.show();
                return;
            }
            weight = nextWeight;
        }
    }

    private static final void onWeightSelected(CalculatorActivity calculatorActivity, ArrayList arrayList, int options1, int options2, int options3, View view) {
        ActivityCalculatorBinding binding = calculatorActivity.binding;
        if (binding != null) {
            binding.userWidthText.setText((CharSequence) arrayList.get(options1));
        }
    }

    private final void requestIdealWeight() {
        // An empty height or weight closes the progress dialog and shows a toast without sending
        // any request; gender is not checked here.
        if (TextUtils.isEmpty(String.valueOf(binding.userHeightText.getText()))) {
            DialogUtils.dialog.dismiss();
            Toast.makeText(this, "请选择您的身高", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(binding.userWidthText.getText()))) {
            DialogUtils.dialog.dismiss();
            Toast.makeText(this, "请选择您的体重", Toast.LENGTH_SHORT).show();
            return;
        }
        // The sex code is 1 only when the gender text equals the first picker label; any other
        // text, including an empty one when no gender was picked, sends 2.
        int sex = 2;
        if ("男".equals(String.valueOf(binding.userGenderText.getText()))) {
            sex = 1;
        }
        // Height and weight are appended as the exact picker strings, for example sex=1,
        // height=170, weight=65; role is always 1.
        StringBuilder sb = new StringBuilder();
        sb.append("http://apis.juhe.cn/fapig/calculator/weight?key=YOUR_API_KEY&sex=");
        sb.append(sex);
        sb.append("&role=1&height=");
        sb.append(binding.userHeightText.getText());
        sb.append("&weight=");
        sb.append(binding.userWidthText.getText());
        HttpRequest.build(this, sb.toString()).setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                // Both the body and any error go to showIdealWeight, which closes the dialog and
                // handles every outcome.
                showIdealWeight(response, error);
            }
        }).doGet();
    }

    private void showIdealWeight(String response, Exception error) {
        // Dismissed before anything else so the dialog closes whatever the reply holds.
        DialogUtils.dialog.dismiss();
        try {
            if (error != null) {
                // A transport error is rethrown so it lands in the same catch as parse failures
                // and yields the generic failure toast.
                throw error;
            }
            JSONObject json = new JSONObject(response);
            // A missing error_code reads as -1, so only an explicit 0 counts as success; any other
            // value shows the reply's reason text.
            if (json.optInt("error_code", -1) != 0) {
                Toast.makeText(this, json.optString("reason"), Toast.LENGTH_SHORT).show();
                return;
            }
            // getJSONObject and getString throw if result or any of its four fields is absent,
            // which also ends in the generic failure toast.
            JSONObject result = json.getJSONObject("result");
            new AlertDialog.Builder(this)
                    .setTitle("计算结果")
                    .setMessage("标准体重：" + result.getString("idealWeight") + "kg\n正常体重："
                            + result.getString("normalWeight") + "kg\nBMI：" + result.getString("bmi")
                            + "\n体型：" + result.getString("level"))
                    .setPositiveButton("确定", null)
                    .show();
        } catch (Exception e) {
            Toast.makeText(this, "计算失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initViews, since every listener is attached through it.
        this.binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }
}
