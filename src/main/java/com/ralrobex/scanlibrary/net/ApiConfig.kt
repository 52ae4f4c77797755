package com.ralrobex.scanlibrary.net

import com.kongzue.baseokhttp.HttpRequest

/**
 * The vendors' endpoints. Token and recognition are the AI platform's OAuth token and
 * image-classify / ocr / image-process paths; the eleven photo effects are the effect vendor's.
 * Each getter goes through the one "remote.host" setting (HttpRequest.remoteUrl).
 */
class ApiConfig {
    companion object {
        /** The vendor account's key pair is not in the code; these stand for it. */
        const val API_KEY = "scan-api-key"
        const val API_SECRET = "scan-api-secret"

        private const val AIP = "https://aip.baidubce.com"
        private const val MT = "https://effects.example/v1/"
        private fun url(url: String) = HttpRequest.remoteUrl(url)

        val tokenPath get() = url("$AIP/oauth/2.0/token")
        val plantPath get() = url("$AIP/rest/2.0/image-classify/v1/plant")
        val ingredientPath get() = url("$AIP/rest/2.0/image-classify/v1/classify/ingredient")
        val dishPath get() = url("$AIP/rest/2.0/image-classify/v2/dish")
        val animalPath get() = url("$AIP/rest/2.0/image-classify/v1/animal")
        val advancedGeneralPath get() = url("$AIP/rest/2.0/image-classify/v2/advanced_general")
        val multiObjectPath get() = url("$AIP/rest/2.0/image-classify/v1/multi_object_detect")
        val carPath get() = url("$AIP/rest/2.0/image-classify/v1/car")
        val currencyPath get() = url("$AIP/rest/2.0/image-classify/v1/currency")
        val redWinePath get() = url("$AIP/rest/2.0/image-classify/v1/redwine")
        val ocrPath get() = url("$AIP/rest/2.0/ocr/v1/general_basic")
        val numbersPath get() = url("$AIP/rest/2.0/ocr/v1/numbers")
        val styleTransPath get() = url("$AIP/rest/2.0/image-process/v1/style_trans")

        val qualityUrl get() = url(MT + "quality")
        val mtStyleUrl get() = url(MT + "style")
        val certifiedUrl get() = url(MT + "certified")
        val mosaicUrl get() = url(MT + "mosaic")
        val denoiseUrl get() = url(MT + "denoise")
        val selfieAnimePath get() = url(MT + "selfie_anime")
        val moirePath get() = url(MT + "moire")
        val emojiUrl get() = url(MT + "emoji")
        val beautyUrl get() = url(MT + "beauty")
        val beautyAlphaUrl get() = url(MT + "beauty_alpha")
        val foodUrl get() = url(MT + "food")
    }
}
