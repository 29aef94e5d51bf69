/*
 * Collects feedback text and picked images, then emails them on an io thread and reports the
 * outcome on the main thread. Picked images are first copied into the cache directory, and their
 * paths and source uris are kept in two parallel lists. On submit, each copy is recompressed to a
 * JPEG in cacheFiles, and sendMail chooses a plain or attachment message depending on whether any
 * files exist. The loading and sendResult LiveData values frame the send, and onDestroy deletes
 * every temporary file.
 */
package tech.eldetra.location.ui.feedback

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.commons.util.ImageUtils
import cn.wandersnail.commons.util.Logger
import cn.wandersnail.commons.util.StringUtils
import cn.wandersnail.commons.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Address
import javax.mail.BodyPart
import javax.mail.Message
import javax.mail.Multipart
import javax.mail.Session
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import javax.mail.internet.MimeUtility
import tech.eldetra.location.R
import tech.eldetra.location.entity.Event
import tech.eldetra.location.entity.MailInfo
import tech.eldetra.location.app.AppInfo
import tech.eldetra.location.native_.NativeLib
import tech.eldetra.location.ui.BaseViewModel

class FeedbackViewModel : BaseViewModel() {
    /**
     * 反馈内容
     */
    val content = MutableLiveData<String>()

    /**
     * 激活打开图片选择页面事件
     */
    val pickImageEvent = MutableLiveData<Event<Unit>>()
    /**
     * Posted after an image is added or removed, so the UI can reread getImageCount and getPath.
     */
    val imageChangedEvent = MutableLiveData<Event<Unit>>()
    /**
     * 图片文件的全路径
     */
    private val paths = ArrayList<String>()
    /**
     * Parallel to paths: index i in both lists describes the same picked image.
     */
    private val uris = ArrayList<Uri>()

    /**
     * 发送邮件时用到的压缩后的图片文件的缓存
     */
    private val cacheFiles = ArrayList<File>()

    /**
     * 压缩图片时用到的宽高
     */
    var imageSize = intArrayOf(720, 1280)
    /**
     * Set true when submit accepts the text and set false again by postSubmitResult.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * 发送邮件结果的回调
     */
    val sendResult = MutableLiveData<Event<Boolean>>()

    /**
     * Only deletes the files on disk; the lists themselves keep their entries.
     */
    private fun deleteTempFiles() {
        paths.forEach {
            File(it).delete()
        }
        cacheFiles.forEach {
            it.delete()
        }
    }

    /**
     * 发送带附件的邮件
     */
    private fun sendMailWithAttachments(
        mailInfo: MailInfo,
        attachments: List<File>,
        callback: (Boolean) -> Unit
    ) {
        // The SMTP work blocks, so it runs on an io thread, while the callback is handed back to
        // the main thread.
        Schedulers.io().scheduleDirect {
            val session = Session.getInstance(mailInfo.properties)
            val result = try {
                val message = buildMimeMessage(mailInfo, session, attachments)
                val transport = session.transport
                try {
                    transport.connect(mailInfo.userName, mailInfo.password)
                    // The only recipient is the explicit toAddress, which is also the address
                    // already set in the message.
                    transport.sendMessage(message, arrayOf<Address>(InternetAddress(mailInfo.toAddress)))
                } finally {
                    // The transport is closed in finally, so it is released even when connect or
                    // sendMessage throws.
                    transport.close()
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Any exception above yields false, so the callback runs exactly once, with either
            // true or false.
            AndroidSchedulers.mainThread().scheduleDirect {
                callback(result)
            }
        }
    }

    /**
     * 根据情况确定发送邮件的样式
     */
    private fun sendMail(mailInfo: MailInfo, attachments: List<File>?, function: (Boolean) -> Unit) {
        // A null list and an empty list both take the plain path, so a submit with no images still
        // sends.
        if (attachments.isNullOrEmpty()) {
            sendPlainMail(mailInfo, function)
        } else {
            sendMailWithAttachments(mailInfo, attachments, function)
        }
    }

    private fun sendPlainMail(mailInfo: MailInfo, function: (Boolean) -> Unit) {
        Schedulers.io().scheduleDirect {
            // 获取邮件配置属性
            val properties = mailInfo.properties

            // 获取默认session对象
            val session = Session.getInstance(properties)
            val result = try {
                // 创建默认的 MimeMessage 对象。
                val message = MimeMessage(session)
                // Set From: 头部头字段
                message.setFrom(InternetAddress(mailInfo.fromAddress))

                // Set To: 头部头字段
                message.setRecipient(Message.RecipientType.TO, InternetAddress(mailInfo.toAddress))

                // Set Subject: 头部头字段
                message.subject = mailInfo.subject
                message.sentDate = Date()
                val messageBodyPart: BodyPart = MimeBodyPart()
                // 设置消息体
                messageBodyPart.setContent(mailInfo.content, "text/html;charset=UTF-8")

                // 创建多重消息
                val multipart: Multipart = MimeMultipart()

                // 设置文本消息部分
                multipart.addBodyPart(messageBodyPart)
                message.setContent(multipart)
                val transport = session.transport
                try {
                    transport.connect(mailInfo.userName, mailInfo.password)
                    // allRecipients holds just the single TO address set above.
                    transport.sendMessage(message, message.allRecipients)
                } finally {
                    transport.close()
                }
                true
            } catch (e: Exception) {
                Logger.e("FeedbackModel", e.message, e)
                // 异常不处理
                false
            }
            AndroidSchedulers.mainThread().scheduleDirect {
                function(result)
            }
        }
    }

    /**
     * 按质量逐步压缩图片，直到文件大小不超过fileSize或质量降到最低
     */
    private fun compressToFile(path: String, fileSize: Long): File {
        // imageSize supplies the width and height passed to ImageUtils.getBitmap before any
        // quality steps.
        val bitmap = ImageUtils.getBitmap(path, imageSize[0], imageSize[1])
        val file = File(getApplication<Application>().cacheDir, StringUtils.randomUuid() + ".jpg")
        // Each pass rewrites the same file. For example, if no quality meets fileSize, the writes
        // use 100, 90, …, 10 and then 0, and the loop stops once quality reaches -10, so there are
        // at most eleven writes.
        var quality = 100
        do {
            ImageUtils.toFile(bitmap, file, quality, Bitmap.CompressFormat.JPEG)
            quality -= 10
        } while (file.length() > fileSize && quality >= 0)
        // The bitmap is recycled only after the last write and must not be used again.
        bitmap.recycle()
        return file
    }

    /**
     * 创建包含指定附件的电子邮件，创建失败时返回null
     * @param mailInfo 邮件信息
     * @param session 主要用来创建传输信道，仅限于创建后才能发送。
     * @param attachments 附件文件
     */
    private fun buildMimeMessage(mailInfo: MailInfo, session: Session, attachments: List<File>): Message? {
        try {
            val message = MimeMessage(session)
            message.setFrom(InternetAddress(mailInfo.fromAddress))
            message.setRecipient(Message.RecipientType.TO, InternetAddress(mailInfo.toAddress))
            //设置邮件标题
            message.subject = mailInfo.subject

            //设置邮件内容
            message.sentDate = Date()
            val text = MimeBodyPart()
            text.setContent(mailInfo.content, "text/html;charset=UTF-8")
            val mm = MimeMultipart()
            mm.addBodyPart(text)
            // The HTML text part comes first, then one part per file, in list order.
            for (file in attachments) {
                val part = MimeBodyPart()
                val fds = FileDataSource(file)
                part.dataHandler = DataHandler(fds)
                // The attachment name comes from the file's own name, and MimeUtility encodes it
                // when it has non-ASCII characters.
                part.fileName = MimeUtility.encodeText(part.dataHandler.name)
                mm.addBodyPart(part)
            }
            mm.setSubType("mixed")
            message.setContent(mm)
            // saveChanges updates the headers to match the multipart content before sending.
            message.saveChanges()
            return message
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was caught above.
        return null
    }

    private fun postSubmitResult(success: Boolean) {
        // LiveData.value may only be set on the main thread, so both updates are posted there;
        // loading is cleared before the result event is delivered.
        AndroidSchedulers.mainThread().scheduleDirect {
            loading.value = false
            sendResult.value = Event(success)
        }
    }

    fun submit(v: View) {
        // 检查反馈输入内容长度
        val value = content.value
        // A null value or fewer than ten characters stops here; for example, a nine-character text
        // shows the toast, and loading is never set.
        if (value == null || value.length < 10) {
            // 反馈内容至少十个字符
            ToastUtils.showShort(R.string.at_least_10_char)
            return
        }
        val mailInfo = MailInfo()
        mailInfo.userName = "feedback_sender"
        mailInfo.password = NativeLib.getEmailPassword()
        mailInfo.fromAddress = "feedback_sender@mail.example"
        mailInfo.toAddress = "feedback_inbox@mail.example"
        mailInfo.mailServerHost = "smtp.163.com"
        mailInfo.subject = "建议反馈 - ${AppInfo.instance.clientName()}"
        // Set before any background work starts, so the UI can show progress right away.
        loading.value = true
        // The body is HTML, and <br> separates the app details from the user's text.
        mailInfo.content = "客户端：${AppInfo.instance.clientName()}<br>" +
                "包名：${AppInfo.instance.packageName()}<br>" +
                "版本：${AppInfo.instance.version()}<br>" +
                "用户名：${AppInfo.instance.userName()}<br>" +
                "反馈内容：${content.value}"
        // A snapshot, so paths can change on the main thread while the io thread loops over this
        // copy.
        val imagePaths = ArrayList(paths)
        Schedulers.io().scheduleDirect {
            // This runs on an io thread, and earlier cache files are deleted before the list is
            // cleared.
            cacheFiles.forEach { it.delete() }
            cacheFiles.clear()
            imagePaths.forEach {
                // 102400L is the size limit in bytes for each attachment, so every picked image is
                // recompressed toward 100 KB or less.
                cacheFiles.add(compressToFile(it, 102400L))
            }
            // The compressed copies are sent rather than the originals, and they stay in
            // cacheFiles until the next submit or onDestroy deletes them.
            sendMail(mailInfo, cacheFiles) {
                // The callback already runs on the main thread; postSubmitResult posts once more
                // and updates both LiveData values.
                postSubmitResult(it)
            }
        }
    }

    /**
     * 添加图片，最多5张
     */
    fun onAddImageClick() {
        // The limit counts only images whose copy has already been added to paths.
        if (paths.size >= 5) {
            // 最多五张图片
            ToastUtils.showShort(R.string.at_most_five)
            return
        }
        // Wrapped in Event so the observer opens the picker once per click.
        pickImageEvent.value = Event(Unit)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the picked copies and the compressed attachments when the owner is destroyed.
        deleteTempFiles()
    }

    fun removeImage(position: Int) {
        // paths and uris are removed at the same index; addImageFromIntent keeps them in step.
        val path = paths.removeAt(position)
        // Deletes the cache copy made by addImageFromIntent, not the source the uri points to.
        File(path).delete()
        uris.removeAt(position)
        imageChangedEvent.value = Event(Unit)
    }

    /**
     * A position outside 0 until getImageCount() throws IndexOutOfBoundsException instead of
     * returning null.
     */
    fun getPath(position: Int): String? {
        return paths[position]
    }

    fun getImageCount(): Int{
        return paths.size
    }

    /**
     * 添加新的图片
     */
    fun addImageFromIntent(data: Intent) {
        Schedulers.io().scheduleDirect {
            try {
                // If the resolver returns no stream, the task returns early, and nothing is added
                // or posted.
                val input = getApplication<Application>().contentResolver.openInputStream(data.data!!)
                    ?: return@scheduleDirect
                input.use { input ->
                    val file = File(getApplication<Application>().cacheDir, StringUtils.randomUuid())
                    val output = FileOutputStream(file)
                    output.use { output ->
                        val buffer = ByteArray(1024)
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while (true) {
                            val read = input.read(buffer)
                            if (read != -1) {
                                output.write(buffer, 0, read)
                            } else {
                                break
                            }
                        }
                        // Every copy appends its uri and its path together, a repeated picture
                        // too, so the two lists stay in step.
                        // paths is changed on the main thread, together with the change event.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            uris.add(data.data!!)
                            paths.add(file.absolutePath)
                            imageChangedEvent.value = Event(Unit)
                        }
                    }
                }
            } catch (e: Exception) {
                // 读取或复制图片失败时忽略
            }
        }
    }
}
