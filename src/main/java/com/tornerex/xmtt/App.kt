/*
 * Sets up the application process: creation runs the base setup, then lazy component
 * initialization, and as a config factory it builds global settings from the build's tenant id and
 * fixed feature flags.
 */
package com.tornerex.xmtt

import com.welmenia.media.base.BaseApplication
import com.welmenia.media.global.GlobalConfigFactory
import com.welmenia.media.global.GlobalConfigParams
import com.welmenia.media.style.common.LazyInitializer

class App : BaseApplication(), GlobalConfigFactory {
    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so the base application's setup is already done.
        LazyInitializer.initComponent(this)
    }
    override fun newGlobalConfig(): GlobalConfigParams {
        // Each call starts from a new builder, so settings set here are not carried between calls.
        val builder = GlobalConfigParams.Builder()
        builder.tenant(BuildConfig.TENANT_ID)//设置租户信息
        builder.isAuthWeibo(false)//设置微博是否需要授权
        builder.isAuthQQ(true)//设置QQ是否需要授权
        builder.useOneKeyLogin(true)//设置使用一键登录
        builder.isListenNewsEnable(false)//设置是否开启平移列播听插件
        builder.sobeyTrackEnable(false)//设置是否开启索贝大数据插件
        builder.v3TrackEnable(true)//设置是否开启云大数据 V3.0 插件
        return builder.build()
    }
}
