/*
 * Wraps a WeChat SDK response so that EventBus can deliver it to WXLogin.onAuthResult.
 */
package com.github.dormedor.entity

import com.tencent.mm.opensdk.modelbase.BaseResp

data class WXAuthResult(val resp: BaseResp)
