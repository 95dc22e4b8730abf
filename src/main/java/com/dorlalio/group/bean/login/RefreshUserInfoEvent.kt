package com.dorlalio.group.bean.login

/**
 * 刷新信息
 */
class RefreshUserInfoEvent(){

}
