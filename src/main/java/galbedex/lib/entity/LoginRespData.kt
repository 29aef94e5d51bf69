package galbedex.lib.entity

/**
 * Login result: the user and the token; kept as JSON while the user stays logged in.
 */
class LoginRespData {
    var userInfo: UserInfo? = null
    var tokenInfo: TokenInfo? = null
    /** How the user logged in; 1 and 2 are third-party (open platform) logins. */
    var loginType: Int? = null
}
