package tech.eldetra.location.entity

import java.util.Properties

/**
 * One mail to send over SMTP: the server and the account that signs in to it, the addresses, the
 * subject and the html content.
 */
class MailInfo {
    var mailServerHost: String? = null
    var userName: String? = null
    var password: String? = null
    var fromAddress: String? = null
    var toAddress: String? = null
    var subject: String? = null
    var content: String? = null

    /**
     * The session settings: SMTP to mailServerHost, with sign-in.
     */
    val properties: Properties
        get() = Properties().apply {
            put("mail.transport.protocol", "smtp")
            put("mail.smtp.host", mailServerHost ?: "")
            put("mail.smtp.auth", "true")
        }
}
