/*
 * Holds organization branding and contact details, mostly as parallel simplified, traditional and
 * English string fields, and picks the one to show for the app's current language. Each localized
 * getter reads Global.getAppLangType() and returns the matching field when it is non-empty.
 * Otherwise it falls back to the simplified field, or to "" when that is null. The version prefix
 * and about name getters fall back one step further, to the app_name string resource.
 * createDefault builds an instance from bundled string resources.
 */
package com.fentalor.stock.module.config.bean

import android.text.TextUtils

import androidx.annotation.Keep

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.common.Global


// Language types used below: 1 = simplified, 2 = traditional, 3 = English
@Keep
data class OrganizationInfoResponseV2(
    val copyright: String? = null,
    val onlineServiceUrl: String? = null,

    // Description
    val simpleDesc: String? = null,
    val traditionalDesc: String? = null,
    val enDesc: String? = null,

    // Application name
    val appName: String? = null,
    val traditionalAppName: String? = null,
    val enAppName: String? = null,

    // Full name
    val simpleFullName: String? = null,
    val traditionalFullName: String? = null,
    val enFullName: String? = null,

    // Short name
    val simpleName: String? = null,
    val traditionalName: String? = null,
    val enName: String? = null,

    // Introduction text
    val simpleIntroduction: String? = null,
    val traditionalIntroduction: String? = null,
    val enIntroduction: String? = null,

    // Center code
    val centerNo: String? = null,

    // Customer service email
    val csEmail: String? = null,

    // Website
    val officialSite: String? = null,

    // Customer service phone numbers
    val csTelArr: List<String>? = null,

    // Company address
    val companyAddress: String? = null,
    val traditionalCompanyAddress: String? = null,
    val enCompanyAddress: String? = null,

    // Logo
    val logo: String? = null,

    // Customer service phone number
    val csTel: String? = null,
    val imUserKey: String? = null,
    val shareLink: String? = null,

    // Localized about name and version prefix
    val aboutName: String? = null,
    val enAboutName: String? = null,
    val traditionalAboutName: String? = null,
    val prefixVersion: String? = null,
    val enPrefixVersion: String? = null,
    val traditionalPrefixVersion: String? = null,
    val modifyAccountPasswordHint: String? = null,
    val enModifyAccountPasswordHint: String? = null,
    val traditionalModifyAccountPasswordHint: String? = null,
) {
    companion object {
        /**
         * Only the simplified fields and the English full and short names are filled from
         * resources. traditionalDesc and traditionalName are "", so under language type 2 getDesc
         * and getShortName fall back to the simplified text. Fields left null also change the
         * results: appName() returns "", and getAboutNameForLang returns the app_name resource.
         */
        fun createDefault(): OrganizationInfoResponseV2 {
            return OrganizationInfoResponseV2(
                simpleDesc = ResourceUtils.getString(R.string.about_app),
                traditionalDesc = "",
                simpleFullName = ResourceUtils.getString(R.string.full_name),
                enFullName = ResourceUtils.getString(R.string.en_full_name),
                simpleName = ResourceUtils.getString(R.string.short_name),
                traditionalName = "",
                enName = ResourceUtils.getString(R.string.en_short_name),
                simpleIntroduction = ResourceUtils.getString(R.string.about_intro_0),
                centerNo = ResourceUtils.getString(R.string.center_code),
                csEmail = ResourceUtils.getString(R.string.fund_service_email),
                officialSite = ResourceUtils.getString(R.string.official_website),
                csTel = ResourceUtils.getString(R.string.fund_service_dialog_number)
            )
        }
    }
    
    // Branches are tried in the order 1, 3, 2. A type outside 1..3, or a matching field that is
    // null or "", lands in else. Example: type 3 with enDesc null makes TextUtils.isEmpty true, so
    // simpleDesc is returned.
    fun getDesc(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(simpleDesc) -> {
                // TextUtils.isEmpty gives the compiler no non-null guarantee, so the elvis only
                // satisfies the String return type. The check above has already ruled out null
                // here.
                simpleDesc ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enDesc) -> {
                enDesc ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalDesc) -> {
                traditionalDesc ?: ""
            }

            else -> {
                // The simplified text is the fallback for every language and is returned even when
                // it is "".
                simpleDesc ?: ""
            }
        }
    }

    // Same lookup as getDesc, over appName, enAppName and traditionalAppName. A function named
    // getAppName would clash with the JVM getter of the appName property.
    fun appName(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(appName) -> {
                appName ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enAppName) -> {
                enAppName ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalAppName) -> {
                traditionalAppName ?: ""
            }

            else -> {
                appName ?: ""
            }
        }
    }

    // Unlike the when-based getters, there is no branch for type 1. Any language without its own
    // non-empty field reaches prefixVersion, and then the app_name resource when prefixVersion is
    // null or "". Example: type 2 with traditionalPrefixVersion "" and prefixVersion null returns
    // the app_name string.
    fun getVersionPrefixForLang(): String {
        if (Global.getAppLangType() == 3) {
            // let is inline, so this return leaves getVersionPrefixForLang itself, not just the
            // lambda.
            enPrefixVersion?.let { if (it.isNotEmpty()) return enPrefixVersion }
        }

        if (Global.getAppLangType() == 2) {
            traditionalPrefixVersion?.let { if (it.isNotEmpty()) return traditionalPrefixVersion }
        }

        prefixVersion?.let { if (it.isNotEmpty()) return prefixVersion }

        // Reached only when no prefix field for the current language, nor the simplified one,
        // holds text.
        return ResourceUtils.getString(com.fentalor.stock.R.string.app_name)
    }

    // Same three-step fallback as getVersionPrefixForLang, applied to the about name fields.
    fun getAboutNameForLang(): String {
        if (Global.getAppLangType() == 3) {
            enAboutName?.let { if (it.isNotEmpty()) return enAboutName }
        }

        if (Global.getAppLangType() == 2) {
            traditionalAboutName?.let { if (it.isNotEmpty()) return traditionalAboutName }
        }

        aboutName?.let { if (it.isNotEmpty()) return aboutName }

        // A default instance sets no about name field, so it always ends here.
        return ResourceUtils.getString(com.fentalor.stock.R.string.app_name)
    }

    // Same order and fallback as getDesc. A default instance has no traditionalFullName, so type 2
    // gets the simplified full name.
    fun getFullName(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(simpleFullName) -> {
                simpleFullName ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enFullName) -> {
                enFullName ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalFullName) -> {
                traditionalFullName ?: ""
            }

            else -> {
                simpleFullName ?: ""
            }
        }
    }

    // Same lookup as getDesc. With createDefault only simpleIntroduction is set, so every language
    // type returns it.
    fun getIntroduction(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(simpleIntroduction) -> {
                simpleIntroduction ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enIntroduction) -> {
                enIntroduction ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalIntroduction) -> {
                traditionalIntroduction ?: ""
            }

            else -> {
                simpleIntroduction ?: ""
            }
        }
    }

    // Same lookup as getDesc, over the short name fields. The default traditionalName of "" sends
    // type 2 to simpleName.
    fun getShortName(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(simpleName) -> {
                simpleName ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enName) -> {
                enName ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalName) -> {
                traditionalName ?: ""
            }

            else -> {
                simpleName ?: ""
            }
        }
    }

    // Named without a get prefix to avoid clashing with the companyAddress property's JVM getter.
    // The lookup matches getDesc.
    fun companyAddress(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(companyAddress) -> {
                companyAddress ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enCompanyAddress) -> {
                enCompanyAddress ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalCompanyAddress) -> {
                traditionalCompanyAddress ?: ""
            }

            else -> {
                companyAddress ?: ""
            }
        }
    }

    // Same lookup over the password hint fields. createDefault sets none of them, so a default
    // instance returns "" for every language.
    fun modifyAccPasswordHint(): String {
        return when {
            Global.getAppLangType() == 1 && !TextUtils.isEmpty(modifyAccountPasswordHint) -> {
                modifyAccountPasswordHint ?: ""
            }

            Global.getAppLangType() == 3 && !TextUtils.isEmpty(enModifyAccountPasswordHint) -> {
                enModifyAccountPasswordHint ?: ""
            }

            Global.getAppLangType() == 2 && !TextUtils.isEmpty(traditionalModifyAccountPasswordHint) -> {
                traditionalModifyAccountPasswordHint ?: ""
            }

            else -> {
                // A null simplified hint yields "", not a resource string as the prefix and about
                // name getters do.
                modifyAccountPasswordHint ?: ""
            }
        }

    }
}
