/*
 * Collects the server endpoints, each chosen by a ct and an ac query parameter. The const entries
 * are relative paths with no host, fixed at compile time and usable wherever a constant is
 * required. The val entries are absolute URLs formed by putting one of the three ApiConfig base
 * URLs in front of such a query. They are computed once, when UrlPaths is first accessed, so a
 * base URL changed in ApiConfig after that point is not seen by them.
 */
package com.tellerel.core.api

import com.tellerel.core.config.ApiConfig

object UrlPaths {
    /**
     * Relative twin of accountV1Url: same ac=account, but with no host.
     */
    const val account = "/?ct=app&ac=account"
    const val accountInfo = "/?ct=app&ac=account_info"

    const val reInfo = "/?ct=app&ac=re_info"

    // 收货地址
    const val addressAdd = "/?ct=app&ac=address_add"
    /**
     * addressEdit and addressDel differ from addressAdd only in the ac value, and all stay under
     * ct=app.
     */
    const val addressEdit = "/?ct=app&ac=address_edit"
    const val addressDel = "/?ct=app&ac=address_del"
    const val config = "/?ct=app&ac=config"

    // 客服
    const val customerService = "/?ct=app&ac=kf"

    // 签到
    const val mySign = "/?ct=app&ac=my_sign"
    /**
     * Has a separate ac from sign, so the two calls reach different actions under the same ct.
     */
    const val makeUpSign = "/?ct=app&ac=bu_sign"
    const val sign = "/?ct=app&ac=sign"
    const val gameInfo = "/?ct=app&ac=game_info"
    /**
     * gameInfo1 to gameInfo3 differ from gameInfo only by the digit appended to ac.
     */
    const val gameInfo1 = "/?ct=app&ac=game_info1"
    const val gameInfo2 = "/?ct=app&ac=game_info2"
    const val gameInfo3 = "/?ct=app&ac=game_info3"

    // 收藏
    const val favoriteAdd = "/?ct=app&ac=shoucang_add"
    const val favoriteDel = "/?ct=app&ac=shoucang_del"

    // 获取福利
    const val lbGet = "/?ct=app&ac=get_lb"

    const val login = "/?ct=app&ac=login"
    const val safety = "/?ct=app&ac=anquan"
    const val bindPhone = "/?ct=app&ac=bind_phone"
    const val bindCode = "/?ct=app&ac=bind_code"


    const val editPassword = "/?ct=app&ac=edit_passwd"
    const val bindEmailCode = "/?ct=app&ac=bind_email_code"
    const val bindEmail = "/?ct=app&ac=bind_email"

    // 排行
    const val ranking = "/?ct=app&ac=paihang"

    // 任务
    const val tasks = "/?ct=app&ac=renwu"

    // 积分
    const val points = "/?ct=app&ac=point"

    // 积分商城
    const val mall = "/?ct=app&ac=mall"
    /**
     * mallInfo keeps ct=app like mall, while the mall buy and order endpoints further down are
     * absolute URLs instead.
     */
    const val mallInfo = "/?ct=app&ac=mall_info"

    // 我的收藏
    const val myFavorites = "/?ct=app&ac=mycollect"

    /**
     * Shares its ac prefix with tradeAdd, tradeMy, tradeBuy, tradePay and the others, each of
     * which is its own separate ac.
     */
    const val trade = "/?ct=app&ac=trade"

    // 小号资料
    const val smallSearch = "/?ct=app&ac=small_search"
    const val smallDelete = "/?ct=app&ac=small_del"

    // 添加交易平台商品
    const val tradeAdd = "/?ct=app&ac=trade_add"

    // 我的绑定
    const val myBinding = "/?ct=app&ac=mybind"
    // 我的订单
    const val myOrders = "/?ct=app&ac=myorder"

    /**
     * lbList uses ac=lb, which is distinct from lbGet and myLb; those use get_lb and mylb.
     */
    const val lbList = "/?ct=app&ac=lb"

    // 首页
    const val index= "/?ct=newapp&ac=index"
    // 我的领取
    const val myLb= "/?ct=app&ac=mylb"

    // 试玩
    const val trial= "/?ct=app&ac=shiwan"

    // 交易平台动态
    const val tradeTrends = "/?ct=app&ac=trade_trends"

    // 联系方式
    const val contact = "/?ct=app&ac=contact"

    // 我的交易
    const val tradeMy = "/?ct=app&ac=trade_my"

    // 检查更新
    const val checkUpdate = "/?ct=app&ac=isupdate"

    // 交易平台删除
    const val tradeMyDel = "/?ct=app&ac=trade_my_del"


    // 启动页
    const val welcome = "/?ct=app&ac=welcome"

    // 交易平台购买
    const val tradeBuy = "/?ct=app&ac=trade_buy"

    // 热门搜索
    const val hotSearch = "/?ct=app&ac=hot_so"

    // 交易平台付款
    const val tradePay = "/?ct=app&ac=trade_pay"

    const val searchInfo = "/?ct=app&ac=search_info"

    const val tradeInfo = "/?ct=app&ac=trade_info"

    const val usernameReg = "/?ct=app&ac=username_reg"

    // 邮箱验证码
    const val emailCode = "/?ct=app&ac=email_code"

    /**
     * categories and categoryGames differ only in ac (fenlei against fenlei_game), and
     * indexCategoriesUrl is a separate absolute BASEURLV1 entry with its own ac.
     */
    const val categories = "/?ct=app&ac=fenlei"

    //手机号解除绑定
    const val removeMobile = "/?ct=app&ac=remove_mobile"

    // 分类游戏
    const val categoryGames = "/?ct=app&ac=fenlei_game"

    // 邮箱解除绑定
    const val removeEmail = "/?ct=app&ac=remove_email"

    const val myAddress = "/?ct=app&ac=my_address"

    // 找回密码
    const val rePasswd="/?ct=app&ac=re_passwd"

    // 福利
    const val welfare="/?ct=app&ac=welfare"

    const val appFriend="/?ct=app&ac=app_friend"

    // 验证码
    const val mobileCode="/?ct=app&ac=mobile_code"

    // 注册
    const val mobileReg="/?ct=app&ac=mobile_reg"


    /**
     * 获取视频列表
     */
    val videoUrl: String = "${ApiConfig.BASEURLV3}/?ct=app&ac=video"

    /**
     * 视频点赞
     */
    val videoZanUrl: String = "${ApiConfig.BASEURLV3}/?ct=app&ac=video_zan"

    /**
     * 视频关注
     */
    val videoFollowUrl: String = "${ApiConfig.BASEURLV3}/?ct=app&ac=video_guanzhu"

    /**
     * 获取视频评论列表
     */
    val videoCommentUrl: String = "${ApiConfig.BASEURLV3}/?ct=app&ac=video_pinglun"

    /**
     * 视频评论赞
     */
    val videoCommentZanUrl: String = "${ApiConfig.BASEURLV3}/?ct=app&ac=video_pinglun_zan"

    /**
     * 视频评论上传
     */
    val videoCommentAddUrl: String = "${ApiConfig.BASEURLV3}/?ct=app&ac=video_pinglun_add"

    /**
     * 服务协议
     */
    val agreementV2Url: String = "${ApiConfig.BASEURL}/?ct=zhanwu&ac=agreement&id=2"

    /**
     * 服务协议
     */
    val agreementV1Url: String = "${ApiConfig.BASEURL}/?ct=zhanwu&ac=agreement&id=1"

    /**
     * 文章信息
     */
    val newsInfoUrl: String = "${ApiConfig.BASEURL}/?ct=aznews&ac=info&az=1&id="

    /**
     * 微信登录
     */
    val azWxLoginUrl: String = "${ApiConfig.BASEURL}/?ct=azwxlogin"

    // mall_buy：积分商城购买
    val mallBuyUrl: String = "${ApiConfig.BASEURL}/?ct=app&ac=mall_buy"

    /**
     * 手机号短信登录
     */
    val mobileLoginUrl: String = "${ApiConfig.BASEURL}?ct=app&ac=mobile_login"

    /**
     * 上传
     */
    val uploadUrl: String = "${ApiConfig.BASEURL}/?ct=app&ac=upload"

    // mall_order：积分商城订单
    val mallOrderUrl: String = "${ApiConfig.BASEURLV3}?ct=app&ac=mall_order"

    /**
     * 新闻
     */
    val newsUrl: String = "${ApiConfig.BASEURL}/?ct=app&ac=news"


    /**
     * The only entry with ct=app and no ac at all; it is built on BASEURLV1 like the entries after
     * it.
     */
    val appRootUrl: String = "${ApiConfig.BASEURLV1}/?ct=app"
    val youLikeUrl: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=youlike"
    val indexCategoriesUrl: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=index_fenlei"
    /**
     * Same ac=account query as the relative account constant, but bound to BASEURLV1 when the
     * object initializes.
     */
    val accountV1Url: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=account"
    val myCommentsUrl: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=mypinglun"
    val myCommentDeleteUrl: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=mypinglun_del"
    /**
     * 领取优惠券
     */
    val fetchCouponsUrl: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=get_coupons"

    /**
     * 优惠券列表
     */
    val couponsUrl: String = "${ApiConfig.BASEURLV1}/?ct=app&ac=coupons"

    /**
     * Also built on BASEURLV1; myCouponsUrl, couponsUrl and fetchCouponsUrl differ only in ac.
     */
    val myCouponsUrl: String = "${ApiConfig.BASEURLV1}?ct=app&ac=mycoupon"

}
