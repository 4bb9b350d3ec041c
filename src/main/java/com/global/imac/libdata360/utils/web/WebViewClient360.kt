package com.global.imac.libdata360.utils.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.global.imac.libdata360.utils.FileType
import org.json.JSONObject
import java.net.URISyntaxException

class WebViewClient360(
    private val onActionsByCode: OnActionsByCode,

) : WebViewClient() {
    interface OnActionsByCode{
        fun scanCode(key:String   )
        fun uploadFile(fileType:FileType, key:String)
        fun uploadImageWithWatermaker(fileType:FileType, watermaker: String, key: String)
        fun downloadFile( url : String,key: String)
        fun findCoordinates( key: String)
    }

    /**
     * Set on every intercepted navigation; while null, sendDataToPage does nothing.
     */
    private var webview : WebView? = null
    /**
     * Overwritten by each app URL; null when type is missing or not an integer.
     */
    private var type :  Int? = 0

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {


        // If the URL cannot be read, the empty string matches neither scheme and the page loads
        // normally.
        val tempUrl = runCatching { request.url.toString() }.getOrElse { "" }
        webview =  view
        Log.d("shouldOverrideUrlLoading", "url : <$tempUrl>")
        // The scheme prefix is matched case-insensitively.
        if(tempUrl.startsWith("app360android://",  true )){
            val uri = tempUrl.toUri()

            val codeAction = uri.getQueryParameter("value")
            // For type=abc, toInt throws, runCatching yields null and getTypeFile later maps that
            // to ANY.
            type= runCatching { uri.getQueryParameter("type")?.toInt() }.getOrNull()

            if(!codeAction.isNullOrEmpty()){
                actionByCode(codeAction, uri)
            }
            Log.d("shouldOverrideUrlLoading", "app360android : $codeAction")
            // Returning true stops the WebView from loading the custom scheme, even when value is
            // empty or unknown.
            return true
        }else if(tempUrl.startsWith("intent://",  true )){

            startIntent(tempUrl,view)
            return true
        }

        Log.d("shouldOverrideUrlLoading", "abriendo pagina...")
        return false
    }

    private fun startIntent(strUrl: String, view: WebView){
        Log.d("shouldOverrideUrlLoading", "iniciando abrir intent")

        try {
            val intent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME)
            // Adding BROWSABLE and clearing component and selector leave resolution to action,
            // data and package only.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null

            // Launched only when a package is named and an activity resolves; otherwise control
            // falls through to the fallbacks.
            if (intent != null && intent.`package` != null && view.context.packageManager.resolveActivity(intent, 0) != null) {
                // APP INSTALADA → abrir el Intent normalmente
                view.context.startActivity(intent)
                return
            }
        } catch (e: URISyntaxException) {
            Log.e("shouldOverrideUrlLoading", "Error al parsear intent://")
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            Log.e("shouldOverrideUrlLoading", "No se encontró actividad para intent://")
            e.printStackTrace()
        }


        // Si no se abre, usa el fallback browser_fallback_url
        try {
            // Parsed again from the string; if parsing failed above it fails here too and is
            // caught below.
            val linkIntent = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME)
            val fallbackUrl = linkIntent.getStringExtra("browser_fallback_url")
            if (!fallbackUrl.isNullOrEmpty()) {
                val fallbackIntent = Intent(Intent.ACTION_VIEW, fallbackUrl.toUri())
                view.context.startActivity(fallbackIntent)
                return
            }

            // Último recurso: abre la ficha del paquete en Play Store
            val fallbackScheme = Intent.parseUri(strUrl, Intent.URI_INTENT_SCHEME)
            // The store listing is opened only when the intent names a package and no fallback URL
            // was given.
            val packageName = fallbackScheme.`package`

            // Si fallbackUrl es vacío, redirige a Play Store
            if (!packageName.isNullOrEmpty()) {
                val marketIntent = Intent(Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=${packageName}".toUri() )
                view.context.startActivity(marketIntent)
            }

        } catch (ex: Exception) {
            Log.e("shouldOverrideUrlLoading", "Error al abrir fallback URL")
            ex.printStackTrace()
        }

    }

    private fun actionByCode(codeAction : String, uri : Uri){
        // Codes without a branch, such as "3", do nothing.
        when(codeAction) {
            "1" -> onActionsByCode.scanCode("scanCodeAndroid3601")
            "2" -> onActionsByCode.uploadFile(FileType.IMAGE, "scanCodeAndroid3602")
            "4"  ->  onActionsByCode.uploadFile(FileType.ANY, "scanCodeAndroid3604")
            "6" -> {
                val url = uri.getQueryParameter("url")
                // Action 6 without a url parameter is ignored.
                if(url.isNullOrEmpty()){
                    return
                }
                onActionsByCode.downloadFile(url, "scanCodeAndroid3606")
            }
            "7" -> {
                onActionsByCode.findCoordinates("scanCodeAndroid3607")
            }
            "5" -> {
                val watermark = uri.getQueryParameter("watermark")

                // With a watermark, type=9 maps to PICTURE_CAMERA and goes to the watermark
                // upload, while type=2 maps to VIDEO and goes to a plain upload.
                val fileType  = this@WebViewClient360.getTypeFile(this.type)
                if(!watermark.isNullOrEmpty() && ( fileType==FileType.PICTURE_CAMERA || fileType== FileType.IMAGE)){
                    onActionsByCode.uploadImageWithWatermaker(fileType,watermark, "scanCodeAndroid3605")
                }else {
                    onActionsByCode.uploadFile(fileType, "scanCodeAndroid3605")
                }

            }

        }

    }


    fun sendDataToPage(data : String?, key : String ){
        // Null or empty data is never sent.
        if(data.isNullOrEmpty()){
            return
        }
        // The key is written as the name of a global on window, so the page reads the value under
        // that name.
        this.webview?.let { webView ->

            // El valor se escapa como literal de cadena JavaScript
            val jsCode = "window.$key = ${JSONObject.quote(data)};"
            Log.d ("sendDataToPage",jsCode)
            // post runs the script on the view's thread, so callers do not need to be on it.
            webView.post {
                webView.evaluateJavascript(jsCode) { result ->
                    Log.d ("sendDataToPage","termino -> execution result: $result" )
                }
            }

        }
    }

    fun sendMessageErrorToPage(errorMessage : String?, key : String ){
        // A null message is sent as the text "errorAndroid:null".
        this.sendDataToPage("errorAndroid:$errorMessage" , key )
    }

    private fun getTypeFile(type: Int?) : FileType{
        // Both null and unlisted numbers map to ANY.
        return when(type){
            null->  FileType.ANY
            1->  FileType.IMAGE
            2 ->  FileType.VIDEO
            3 ->  FileType.AUDIO

            4 ->  FileType.PDF

            5 ->  FileType.EXCEL

            6 ->  FileType.WORD

            7 ->  FileType.POWERPOINT
            8 ->  FileType.TXT
            9 ->  FileType.PICTURE_CAMERA
            10 ->  FileType.RECORD_CAMERA
            else->  FileType.ANY
        }
    }
}
