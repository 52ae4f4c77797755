/*
 * Stand-in for the weight calculator service the height/weight calculator asks
 * (/fapig/calculator/weight?sex=1|2&role=..&height=cm&weight=kg): it works out the standard weight
 * ((height - 80) x 0.7 for men, (height - 70) x 0.6 for women), the normal range (standard +-10 %),
 * the BMI and the build the BMI gives (偏瘦 < 18.5 <= 正常 < 24 <= 偏胖 < 28 <= 肥胖).
 * Used by the tests and by the start runner; no part of the app.
 */
package standin;

import java.util.Locale;

final class CalculatorEndpoints {
    private CalculatorEndpoints() {
    }

    static void register(StandInServer s) {
        s.handle("/fapig/calculator/weight", req -> {
            double height;
            double weight;
            String sex = req.query.get("sex");
            try {
                height = Double.parseDouble(req.query.get("height"));
                weight = Double.parseDouble(req.query.get("weight"));
            } catch (RuntimeException e) {
                return StandInServer.Reply.json("{\"reason\":\"参数错误\",\"result\":null,\"error_code\":10001}");
            }
            if (!"1".equals(sex) && !"2".equals(sex) || height <= 0 || weight <= 0) {
                return StandInServer.Reply.json("{\"reason\":\"参数错误\",\"result\":null,\"error_code\":10001}");
            }
            double ideal = "1".equals(sex) ? (height - 80) * 0.7 : (height - 70) * 0.6;
            double bmi = weight / (height / 100 * height / 100);
            String level = bmi < 18.5 ? "偏瘦" : bmi < 24 ? "正常" : bmi < 28 ? "偏胖" : "肥胖";
            return StandInServer.Reply.json(String.format(Locale.ROOT,
                    "{\"reason\":\"success\",\"result\":{\"idealWeight\":\"%.1f\",\"normalWeight\":\"%.1f~%.1f\","
                            + "\"bmi\":\"%.1f\",\"level\":\"%s\"},\"error_code\":0}",
                    ideal, ideal * 0.9, ideal * 1.1, bmi, level));
        });
    }
}
