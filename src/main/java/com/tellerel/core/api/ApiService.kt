/*
 * Declares the Retrofit endpoints the app calls, one interface method per HTTP request, grouped
 * roughly into catalogue, account, trading, points and address calls. Every method takes its
 * target through @Url, so each call site supplies the path or full URL and Retrofit resolves a
 * relative one against the client's base URL. Each method ends with a member_id query whose Kotlin
 * default, AppSettings.sub, is read afresh on every call, so a changed setting applies to the next
 * request without rebuilding the client. Calls tied to an account take uid together with a
 * caller-computed t and sign, and the caller must produce them as a matching pair. A method only
 * builds a Call, which sends nothing until execute or enqueue runs and can run once, so a retry
 * needs clone. The Call's type decides decoding: Code for a single payload, Codes for a list, or
 * CodeString.
 */
package com.tellerel.core.api

import com.tellerel.core.beans.AboutInfo
import com.tellerel.core.beans.Address
import com.tellerel.core.beans.AppConfig
import com.tellerel.core.beans.Code
import com.tellerel.core.beans.CodeString
import com.tellerel.core.beans.Codes
import com.tellerel.core.beans.Collection
import com.tellerel.core.beans.Deal
import com.tellerel.core.beans.DealProductDetail
import com.tellerel.core.beans.Game
import com.tellerel.core.beans.GameDetail
import com.tellerel.core.beans.Gift
import com.tellerel.core.beans.GiftList
import com.tellerel.core.beans.GuestLogin
import com.tellerel.core.beans.Home
import com.tellerel.core.beans.Launch
import com.tellerel.core.beans.MainNews
import com.tellerel.core.beans.PersionBean
import com.tellerel.core.beans.PointDetail
import com.tellerel.core.beans.PointMallBean
import com.tellerel.core.beans.ProductDetail
import com.tellerel.core.beans.Safety
import com.tellerel.core.beans.Server
import com.tellerel.core.beans.Share
import com.tellerel.core.beans.Sign
import com.tellerel.core.beans.Small
import com.tellerel.core.beans.Sort
import com.tellerel.core.beans.Task
import com.tellerel.core.beans.Text
import com.tellerel.core.beans.TiedMoney
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.beans.UserInfo
import com.tellerel.core.beans.Weal
import com.tellerel.core.helper.sign
import com.tellerel.core.helper.loadDeviceId

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Api service.
 */
interface ApiService {
    /*获取首页*/
    //type 0为iOS 1Android
    @GET
    fun home(@Url url: String, @Query("type") type: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Home>

    /*获取首页-分页*/
    @GET
    fun home(
            @Url url: String, @Query("type") type: Int, @Query("t") t: Int, @Query("p") p: Int,
            @Query("member_id") memberId: String = AppSettings.sub
    ): Call<Home>

    /**
     * Ranking page request; queries are appended in parameter order, so rank(url, t = 2, type = 1,
     * p = 3) produces ?t=2&type=1&p=3&member_id=<AppSettings.sub>. Unlike the paged home overload,
     * t and type are both required here, and the result is parsed as a list of Game items inside
     * the Codes wrapper.
     */
    @GET
    fun rank(@Url url: String, @Query("t") t: Int, @Query("type") type: Int, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Game>>

    /**
     * Takes no paging or account parameters, so the whole Sort list comes back in one response;
     * member_id is the only query Retrofit adds to the supplied URL.
     */
    @GET
    fun sort(@Url url: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Sort>>

    /**
     * Lists the games under one Sort entry, one page at a time; p is an Int, so the caller decides
     * where numbering starts and the request for the next page. The result type matches rank, so
     * the same Game list handling can serve both screens.
     */
    @GET
    fun sortGame(@Url url: String, @Query("type") type: Int, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Game>>

    /**
     * Trade listing with every filter required, and Retrofit sends each one even when it is an
     * empty string. For example, sort = 0, system = 2, smoney = "", emoney = "", keyword = "" and
     * p = 1 give ?sort=0&system=2&smoney=&emoney=&keyword=&p=1&member_id=…, so an empty price
     * bound still reaches the server as a present but empty value. The Int parameters always
     * appear, with 0 sent when nothing is chosen.
     */
    @GET
    fun deal(@Url url: String, @Query("sort") sort: Int, @Query("system") system: Int, @Query("smoney") smoney: String, @Query("emoney") emoney: String, @Query("keyword") keyword: String, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Deal>>

    /**
     * Gift list search; keyword is non-null, so a request with no filter sends keyword with an
     * empty value rather than leaving it out. Each page comes back as GiftList items in the Codes
     * wrapper.
     */
    @GET
    fun gift(@Url url: String, @Query("p") p: Int, @Query("keyword") keyword: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<GiftList>>

    @GET
    fun search(@Url url: String, @Query("keyword") keyword: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Game>>

    /**
     * 匿名登录
     *
     * @param member_id 游戏信息
     */
    @GET
    fun guestLogin(@Url url: String, @Query("member_id") memberId: String = AppSettings.sub,
                   @Query("t") t: Long,@Query("sign") sign:String): Call<GuestLogin>

    /**
     * 登录
     *
     * @param member_id 游戏信息
     * @param user_name 用户名
     * @param passwd 密码
     */

    @FormUrlEncoded
    @POST
    fun login(@Url url: String, @Query("user_name") userName: String, @Field("passwd") passwd: String,
              @Query("t") t: Long, @Query("sign")sign:String,@Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 忘记密码
     *
     * @param member_id 游戏信息
     * @param phone 手机
     * @param email 邮箱 二选一
     * @param code 验证码
     * @param sessionid 验证码id
     * @param passwd 新密码
     */
    @FormUrlEncoded
    @POST
    fun retrievePassword(@Url url: String,
                         @Query("phone") phone: String?, @Query("email") email: String?,
                         @Query("code") code: String, @Query("sessionid") sessionid: String,
                         @Field("passwd") passwd: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取注册/忘记密码验证码
     *
     * @param member_id 游戏信息
     * @param phone 手机号码
     * @param type 0:注册;其他:忘记密码
     */
    @GET
    fun getRegCode(@Url url: String, @Query("phone") phone: String, @Query("type") type: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 注册
     *
     * @param member_id 游戏信息
     */
    @FormUrlEncoded
    @POST
    fun register(@Url url: String, @Query("phone") phone: String, @Field("passwd") passwd: String, @Query("sessionid") sessionid: String, @Query("code") code: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 账号注册
     * @param member_id  游戏信息
     */
    @FormUrlEncoded
    @POST
    fun accountRegister(@Url url: String,
                        @Query("user_name") userName: String,
                        @Field("passwd") passwd: String,
                        @Query("t")t: Long,
                        @Query("sign") sign: String,
                        @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取用户信息
     */
    @GET
    fun userInfo(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<UserInfo>>

    /**
     * Takes the same uid, t, sign and member_id queries as userInfo but decodes the body as
     * Code<PersionBean>. A caller can therefore choose between the two payload shapes while
     * signing both requests the same way.
     */
    @GET
    fun refreshUser(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<PersionBean>>

    /**
     * Same query set as refreshUser, with a Code<String> result. The top-level helper imported
     * under the same name is what getMainNews calls in its default for sign; this member needs
     * five arguments, so a one-argument call does not bind to it. Adding a one-String overload
     * here could capture that call instead.
     */
    @GET
    fun sign(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 定向领号
     *
     * @param id 记录id
     */
    @GET
    fun getGift(@Url url: String, @Query("uid") uid: String, @Query("id") id: String,
                @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 领取任务奖励
     */
    @GET
    fun getWeal(@Url url: String, @Query("uid") uid: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Weal>>

    /**
     * Carries the same signed trio as sign plus a date query that is sent exactly as the caller
     * formats it, with no conversion here. The result is parsed through the Codes list wrapper
     * rather than the single Code<String> that sign uses, so callers read it as a list of strings.
     */
    @GET
    fun reSign(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("date") date: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<String>>

    /**
     * Uses the signed uid, t and sign trio with no other inputs and returns one Sign object. The
     * caller must compute sign for this request's own t; reusing a pair from an earlier call
     * depends entirely on how the server checks t.
     */
    @GET
    fun selectSign(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<Sign>>


    /**
     * 获取任务列表
     */

    @GET
    fun getTask(@Url url: String, @Query("uid") uid: String,@Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Task>>

    /**
     * 获取关于我们
     */
    @GET
    fun aboutInfo(@Url url: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<AboutInfo>>

    /**
     * 获取绑定手机验证码
     *
     * @param uid 用户id
     * @param phone 手机号
     */
    @GET
    fun bindPhoneCode(@Url url: String, @Query("uid") uid: String, @Query("phone") phone: String,
                      @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 绑定手机
     *
     * @param uid 用户id
     * @param phone 手机号
     * @param code 验证码
     */
    @GET
    fun bindPhone(@Url url: String, @Query("uid") uid: String, @Query("phone") phone: String, @Query("sessionid") sessionid: String, @Query("code") code: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 解绑手机
     *
     * @param uid 用户id
     * @param phone 手机号
     */
    @GET
    fun unbindPhone(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("phone") phone: String, @Query("code") code: String, @Query("sessionid") sessionid: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取绑定邮箱验证码
     *
     * @param uid 用户ID
     * @param email 邮箱
     */
    @GET
    fun bindEmailCode(@Url url: String, @Query("uid") uid: String, @Query("email") email: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 绑定邮箱
     *
     * @param uid 用户id
     * @param email 邮箱
     * @param code 验证码
     * @param sessionid 验证码id
     */
    @GET
    fun bindEmail(@Url url: String, @Query("uid") uid: String, @Query("email") email: String, @Query("sessionid") sessionid: String, @Query("code") code: Int,@Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 解绑邮箱
     *
     * @param uid 用户id
     * @param email 邮箱
     * @param code 验证码
     * @param sessionid 验证码id
     */
    @GET
    fun unbindEmail(@Url url: String, @Query("uid") uid: String, @Query("t")t: Long, @Query("sign") sign: String, @Query("email") email: String, @Query("code") code: String, @Query("sessionid") sessionid: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取邮箱验证码
     *
     * @param email 邮箱
     * @param option 1忘记密码2绑定邮箱
     */
    @GET
    fun emaiLCode(@Url url: String, @Query("email") email: String, @Query("type") option: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取我的交易
     *
     * @param type 类别0出售，1求购
     * @param p 分页
     */
    @GET
    fun myDeal(@Url url: String, @Query("uid") uid: String,@Query("t") t: Long, @Query("sign") sign: String, @Query("type") type: Int, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Deal>>

    /**
     * 修改个人信息
     *
     * @param uid 用户id
     * @param value 修改值(默认是个人简介)
     */

    @FormUrlEncoded
    @POST
    fun changeUserInfo(@Url url: String, @Field("uid") uid: String, @Field("t") t: Long,
                       @Field("sign") sign: String, @Field("value") value: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<UserInfo>>

    /**
     * 获取收藏记录
     *
     * @param uid 用户id
     * @param p 分页
     */
    @GET
    fun myCollect(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") p: Int, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Collection>>

    /**
     * 收藏
     *
     * @param uid 用户id
     * @param member_id 游戏信息
     */
    @GET
    fun collect(@Url url: String, @Query("uid") uid: String, @Query("id") id: String, @Query("type") type: Int, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 取消收藏
     *
     * @param uid 用户id
     * @param member_id 游戏信息
     */
    @GET
    fun collectCancel(@Url url: String, @Query("uid") uid: String, @Query("id") id: String, @Query("type") type: Int, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 小号列表
     */
    @GET
    fun small(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Small>>

    /**
     * 小号删除
     *
     * @param uid 用户id
     * @param small_uid 小号id
     */
    @GET
    fun smallDel(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String, @Query("small_uid") smallUid: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取安全信息
     */
    @GET
    fun safety(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<Safety>>

    /**
     * 积分明细
     */
    @GET
    fun pointDetail(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") p: Int, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<PointDetail>>

    /**
     * 积分商城
     */
    @GET
    fun pointsMall(@Url url: String, @Query("uid") uid: String, @Query("type") type: Int, @Query("p") p: Int, @Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<PointMallBean>>

    /**
     * 余额
     */
    @GET
    fun balance(@Url url: String, @Query("uid") uid: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<CodeString>

    /**
     * 应用配置
     */
    @GET
    fun config(@Url url: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<AppConfig>>

    /**
     * 交易结算
     *
     * @param goods_id 商品id
     * @param money 金额
     */
    @GET
    fun dealSettle(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String, @Query("type") type: Int, @Query("goods_id") goodsId: String, @Query("money") money: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<Deal>>

    /**
     * 获取开服列表
     */
    @GET
    fun getServer(@Url url: String, @Query("type") type: Int, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Server>>

    /**
     * 热搜
     */
    @GET
    fun searchHot(@Url url: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Text>>

    /**
     * 修改收货地址
     *
     * @param id 收货地址主键
     * @param value 邮编+收货地址+收货人+收货电话
     */
    @GET
    fun changeAddress(@Url url: String, @Query("uid") uid: String, @Query("t") t: Long, @Query("sign") sign: String,
                      @Query("id") id: String, @Query("value") value: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Address>>

    /**
     * 删除收货地址
     *
     * @param uid 用户id
     * @param id 收货地址主键
     */
    @GET
    fun deleteAddress(@Url url: String, @Query("uid") uid: String,@Query("t") t: Long, @Query("sign") sign: String, @Query("id") id: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Address>>

    /**
     * 查询收货地址:
     *
     * @param uid 用户id
     */
    @GET
    fun selectAddress(@Url url: String, @Query("uid") uid: String,@Query("t") t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Address>>

    /**
     * 游戏详情
     *
     * @param id 游戏id
     * @param member_id 游戏信息
     */

    @GET
    fun gameDetail(@Url url: String, @Query("id") id: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<GameDetail>>

    /**
     * 游戏详情开服表
     *
     * @param id 游戏id
     * @param p 分页
     * @param member_id 游戏信息
     */
    @GET
    fun gameDetailServer(@Url url: String, @Query("id") id: String, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Server>>

    /**
     * Needs uid but no t or sign, so any uid string the caller passes goes out as is, and an empty
     * uid still sends the key. The Game in the Code wrapper is a single item, unlike the paged
     * gameDetailServer and gameDetailDeal lists beside it.
     */
    @GET
    fun gameDetailTop(@Url url: String, @Query("uid") uid: String, @Query("id") id: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<Game>>

    /**
     * 游戏详情交易列表
     *
     * @param id 游戏id
     * @param p 分页码
     * @param member_id 游戏信息
     */
    @GET
    fun gameDetailDeal(@Url url: String, @Query("id") id: String, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Deal>>


    /**
     * 交易详情
     *
     * @param uid 用户id
     * @param id 交易记录id
     * @param member_id 游戏信息
     */
    @GET
    fun dealProductDetail(@Url url: String,@Query("uid")uid: String,@Query("id") id: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<DealProductDetail>>

    /**
     * 商品详情
     *
     * @param id 商品id
     * @param member_id 游戏信息
     */
    @GET
    fun productDetail(@Url url: String, @Query("id") id: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<ProductDetail>>

    /**
     * The three password values go in the form-encoded body as oldpasswd, passwd and repasswd,
     * while uid, t, sign and member_id stay in the URL. For example, changePassword(url, "5", "a",
     * "b", "b", 1700, "s") posts body oldpasswd=a&passwd=b&repasswd=b to
     * url?uid=5&t=1700&sign=s&member_id=…. Whether passwd matches repasswd is not checked here;
     * both are sent as given.
     */
    @FormUrlEncoded
    @POST
    fun changePassword(@Url url: String, @Query("uid") uid: String, @Field("oldpasswd") oldpasswd: String,
                       @Field("passwd") passwd: String, @Field("repasswd") repasswd: String,@Query("t")t: Long, @Query("sign") sign: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 获取动态版已交易列表
     */
    @GET
    fun dealDynamic(@Url url: String, @Query("p") p: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<Deal>>

    /**
     * 删除交易
     *
     * @param uid 用户id
     * @param t 时间戳
     * @param sign 签名
     * @param id 记录id
     */
    @GET
    fun dealDelete(@Url url: String, @Query("uid") uid: String,@Query("t")t: Long, @Query("sign") sign: String, @Query("id") id: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 交易订单查询
     *
     * @param uid 用户id
     * @param oid 订单id
     */
    @GET
    fun dealOrderSelect(@Url url: String, @Query("uid") uid: String, @Query("oid") oid: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>
    /**
     * 发布交易
     *
     * @param uid 用户id
     * @param t 时间戳
     * @param sign 签名
     * @param name 交易名称
     * @param introduction 交易简介
     * @param content 交易详情
     * @param gname 游戏名称
     * @param sname 区服名称
     * @param gid 游戏ID
     * @param two_passwd 二级密码
     * @param images 图片，逗号分隔
     * @param xuid 小号id
     * @param money 金额
     * @param system 1iOS 2Android 1跨平台
     */
    @FormUrlEncoded
    @POST
    fun addDeal(@Url url: String, @Field("uid") uid: String, @Field("t") t: Long, @Field("sign") sign: String, @Field("name") name: String, @Field("introduction") introduction: String, @Field("content") content: String,
                @Field("gname") gname: String, @Field("sname") sname: String, @Field("gid") gid: String, @Field("two_passwd") twoPasswd: String, @Field("images") images: String,
                @Field("xuid") xuid: String, @Field("money") money: String, @Field("system") system: Int, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 资讯列表
     *
     *
     * @param classid 栏目id
     * @param type 0  APP端  1小程序 2网页
     * @param p 分页
     */
    @GET
    fun getMainNews(@Url url: String, @Query("classid") classid: String?,
                    @Query("p") p: Int?,
                    @Query("t") t:String = loadDeviceId(), @Query("sign") sign: String = sign(AppSettings.uid),
                    @Query("type") type: Int = 0, @Query("member_id") memberId: String = AppSettings.sub,
                    @Query("uid") uid: String = AppSettings.uid): Call<Codes<MainNews>>

    /**
     * 获取我的礼包
     */
    @GET
    fun myGift(@Url url: String, @Query("uid") uid:String,@Query("t") t:Long,@Query("sign") sign:String, @Query("member_id") memberId: String = AppSettings.sub):Call<Codes<Gift>>

    /**
     * Sends name and idcard as URL query parameters, not form fields, with uid and member_id and
     * no t or sign pair. The result is a plain Code<String>, so any outcome detail comes back as
     * text inside that wrapper.
     */
    @GET
    fun verify(@Url url: String, @Query("uid") uid: String, @Query("name") name: String, @Query("idcard") idcard: String, @Query("member_id") memberId: String = AppSettings.sub): Call<Code<String>>

    /**
     * 代金券
     */
    @GET
    fun tiedMoney(@Url url: String, @Query("uid") uid: String,@Query("t") t:Long,@Query("sign") sign:String, @Query("member_id") memberId: String = AppSettings.sub): Call<Codes<TiedMoney>>

    /**
     * Signed with uid, t and sign like the other account calls and returns one Share object.
     * Nothing in the method asks for per-share input, so the server picks the content from the
     * account and member_id alone.
     */
    @GET
    fun share(@Url url: String, @Query("uid") uid: String,@Query("t") t:Long,@Query("sign") sign:String, @Query("member_id") memberId: String = AppSettings.sub):Call<Code<Share>>

    /**
     * “关于我们页”和版本更新接口
     */
    @GET
    fun updateApp(@Url url:String,@Query("versionCode")versionCode:Long,@Query("member_id")memberId: String = AppSettings.sub):Call<Code<UpdateAppBean>>

    /**
     * qq、微信登陆接口
     */

    @GET
    fun loginByQQWx(@Url url:String,@Query("openid")openid:String,@Query("type")type:String,@Query("member_id")memberId:String):Call<Code<String>>

    /*应用初始化*/
    @GET
    fun launch(@Url url: String,
               @Query("member_id") memberId: String = AppSettings.sub
    ): Call<Code<Launch>>
}
