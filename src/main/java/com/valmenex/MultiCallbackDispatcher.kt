package com.valmenex

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import earn.prizepoll.android.app.Activity.WebviewActivity

import kotlin.jvm.internal.Ref

/**
 * Implements several callback interfaces at once; [opcode] picks the call where one
 * method serves more than one use, and [target] and [argument] are passed to it.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallbackDispatcher(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) :
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The URL is read from the shared reference at refresh time, so later changes to its element
     * are the ones loaded.
     */
    override fun onRefresh() {
        val url = (argument as Ref.ObjectRef<*>).element as String
        val webviewActivity = target as WebviewActivity
        webviewActivity.webPageLoad(url, webviewActivity)
    }
}
