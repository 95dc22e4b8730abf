/*
 * Home-screen card that shows the logged-in user's login name and avatar, with a log-out button.
 * The button opens a CommonConfirmDialog, and only its confirm callback calls logout. logout
 * forwards to the HomePresenter given to bindPresenter; if none was bound, confirming does
 * nothing. refreshUserInfo reloads the user and relabels the texts.
 */
package com.dorlalio.group.module.home.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dorlalio.group.R

import app.ui.dialog.CommonConfirmDialog
import app.home.HomePresenter
import app.ui.binding.HomeUserInfoBinding
import app.ui.ext.AppUtils
import app.ui.ext.loadAvatar
import app.ui.ext.stringRes

class HomeUserInfoItem : FrameLayout {

    private var presenter: HomePresenter? = null

    private val viewBinding = HomeUserInfoBinding.inflate(LayoutInflater.from(context),this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        /* Listener */
        viewBinding.homeUserInfoLoginOut.setOnClickListener {
            // Logout runs only from the confirm callback; closing the dialog any other way leaves
            // the session untouched.
            CommonConfirmDialog(context).setMessageRes(R.string.退出登录).setOnConfirmCallback {
                logout()
            }.show()
        }
    }

    fun bindPresenter(presenter: HomePresenter?) {
        this.presenter = presenter
    }

    fun logout(){
        presenter?.logout()
    }

    fun refreshUserInfo() {
        val user = AppUtils.getUser()
        // A null user keeps the previous name and avatar on screen.
        if (user != null) {
            viewBinding.homeUserInfoNick.text = user.login_name
            viewBinding.homeUserInfoAvatar.loadAvatar(user.avatar)
        }
        // Posted and read through stringRes so that both labels follow the current language when
        // the card is refreshed.
        post {
            viewBinding.homeUserInfoLoginOut.text = stringRes(R.string.注销)
            viewBinding.homeUserInfoNickDesc.text = stringRes(R.string.登录人)
        }

    }

}
