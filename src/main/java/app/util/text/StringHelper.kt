/*
 * Independent top-level helpers that build strings and StringBuilders, pass composed messages to
 * several logging classes, apply a lambda to one element of an unsigned array or char sequence,
 * and compute linear offsets. No function keeps state. The concat and start functions create a new
 * builder or string. The append and WithBuilder functions write into the builder they receive. The
 * file-level suppression lets these calls reach members marked internal in other modules, such as
 * cancelConsumed on a channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.text

import android.graphics.Canvas

import androidx.fragment.app.Fragment
import androidx.renderscript.Allocation
import androidx.renderscript.Element

import cn.jpush.android.helper.Logger

import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner

import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

fun startBuilder(a: String): StringBuilder {
    val b = StringBuilder()
    b.append(a)
    return b
}

/**
 * Appends b as decimal digits between the two strings, so ("id=", 7, ";") gives a builder holding
 * "id=7;". concatWithLong does the same for a Long.
 */
fun concatWithInt(a: String, b: Int, c: String): StringBuilder {
    val x = StringBuilder()
    x.append(a)
    x.append(b)
    x.append(c)
    return x
}

fun concatWithLong(a: String, b: Long, c: String): StringBuilder {
    val x = StringBuilder()
    x.append(a)
    x.append(b)
    x.append(c)
    return x
}

fun concatTwo(a: String, b: String): StringBuilder {
    val x = StringBuilder()
    x.append(a)
    x.append(b)
    return x
}

fun concatThree(a: String, b: String, c: String): StringBuilder {
    val x = StringBuilder()
    x.append(a)
    x.append(b)
    x.append(c)
    return x
}

/**
 * Throws from checkNotNullParameter when a is null, naming b as the parameter. Otherwise the
 * result holds only c.
 */
fun newBuilderWith(a: Throwable?, b: String, c: String): StringBuilder {
    Intrinsics.checkNotNullParameter(a, b)
    val x = StringBuilder()
    x.append(c)
    return x
}

/**
 * Stores a fresh empty list under key, replacing any earlier value, and returns that same list, so
 * whatever the caller adds later shows up in the map.
 */
fun putNewList(m: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val newMap = arrayListOf<Any?>()
    m.put(key, newMap)
    return newMap
}

fun putNewListInMap(m: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val newMap = arrayListOf<Any?>()
    m.put(key, newMap)
    return newMap
}

/**
 * Linear remap: with to = 5, base1 = 2, mul = 3 and base2 = 10 it returns (5 - 2) * 3 + 10 = 19.
 * Int arithmetic wraps on overflow.
 */
fun scaledOffset(to: Int, base1: Int, mul: Int, base2: Int): Int {
    return (to - base1) * mul + base2
}

fun mapOfPairs(k1: String, v1: String, k2: String, v2: String): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    map.put(k1, v1)
    map.put(k2, v2)
    return map
}

/**
 * Both checks run before src is touched, so a null src throws there rather than at the !! below.
 * The iterator returned is src's own.
 */
fun iterateWith(src: Iterable<*>?, arg1: String, block: Function1<*, *>?, arg2: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(src, arg1)
    Intrinsics.checkNotNullParameter(block, arg2)
    return src!!.iterator()
}

fun sequenceIterator(src: Sequence<*>?, arg1: String, block: Function1<*, *>?, arg2: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(src, arg1)
    Intrinsics.checkNotNullParameter(block, arg2)
    return src!!.iterator()
}

/**
 * The range includes both ends, so (2, 4) yields 2, 3, 4, and a start greater than end yields an
 * empty iterator.
 */
fun intRangeIterator(start: Int, end: Int): IntIterator {
    return (start..end).iterator()
}

fun restoreCanvas(start: Int, canvas: Canvas, saveCount: Int, end: Int) {
    canvas.restoreToCount(saveCount)
}

fun cancelChannel(start: Int, channel: ReceiveChannel<*>, cause: Throwable?, end: Int) {
    channel.cancelConsumed(cause)
}

fun logDebug(a: String, b: String, tag: String) {
    Logger.d(tag, a + b)
}

fun logInfo(a: String, b: Throwable, tag: String) {
    cn.jiguang.bl.d.i(tag, a + b)
}

fun logDebugWithThrowable(a: String, b: Throwable, tag: String) {
    Logger.d(tag, a + b)
}

fun logWarn(a: String, b: Throwable, tag: String) {
    Logger.w(tag, a + b)
}

fun lengthOf(src: CharSequence?, arg1: String, block: Function1<*, *>?, arg2: String): Int {
    Intrinsics.checkNotNullParameter(src, arg1)
    Intrinsics.checkNotNullParameter(block, arg2)
    return src!!.length
}

fun appendChar(sb: StringBuilder, a: String, c: Char, b: String) {
    sb.append(a)
    sb.append(c)
    sb.append(b)
}

fun appendThree(sb: StringBuilder, a: String, b: String, c: String) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
}

fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

/**
 * Appends t.message to the caller's builder, so the builder keeps that text afterwards, and a null
 * message is appended as "null". The other WithBuilder functions and logTrace do the same.
 */
fun logInfoWithBuilder(t: Throwable, b: StringBuilder, tag: String) {
    b.append(t.message)
    cn.jiguang.bl.d.i(tag, b.toString())
}

fun logTrace(t: Throwable, b: StringBuilder, tag: String) {
    b.append(t.message)
    cn.jiguang.v.a_2.f(tag, b.toString())
}

fun logWarnWithBuilder(t: Throwable, b: StringBuilder, tag: String) {
    b.append(t.message)
    Logger.w(tag, b.toString())
}

/**
 * Reads at the summed index a + b + c. The sum is not range-checked here, so any index outside the
 * text is handled by the lexer's own charAt.
 */
fun lexerCharAt(a: Int, b: Int, c: Int, lexer: JSONLexerBase): Char {
    return lexer.charAt(a + b + c)
}

fun logWtfWithBuilder(t: Throwable, b: StringBuilder, tag: String) {
    b.append(t.message)
    Logger.ww(tag, b.toString())
}

fun scannerCharAt(a: Int, b: Int, c: Int, s: JSONScanner): Char {
    return s.charAt(a + b + c)
}

fun logErrorWithBuilder(t: Throwable, b: StringBuilder, tag: String) {
    b.append(t.message)
    cn.wandersnail.commons.util.Logger.e(tag, b.toString())
}

/**
 * Indexing happens before block runs, so an out-of-range index throws and block is never called.
 * invokeULongAt, invokeUShortAt, invokeUByteAt and invokeCharAt follow the same order.
 */
fun invokeUIntAt(arr: UIntArray, index: Int, block: (UInt) -> Any?): Any? {
    return block.invoke(arr[index])
}

fun appendBool(flag: Boolean, sb: StringBuilder, a: String, b: String) {
    sb.append(flag.toString())
    sb.append(a)
    sb.append(b)
}

fun invokeULongAt(arr: ULongArray, index: Int, block: (ULong) -> Any?): Any? {
    return block.invoke(arr[index])
}

fun isCompatibleElement(a: Allocation, b: Element): Boolean {
    return a.type.element.isCompatible(b)
}

fun invokeUShortAt(arr: UShortArray, index: Int, block: (UShort) -> Any?): Any? {
    return block.invoke(arr[index])
}

/**
 * Adds through a signed Int and reinterprets the bits, so the result wraps modulo 2^32:
 * addUInt(0u, -1) gives 4294967295u.
 */
fun addUInt(x: UInt, delta: Int): UInt {
    return (x.toInt() + delta).toUInt()
}

/**
 * Class.name is the binary name, such as java.lang.String, with $ for nested classes. The returned
 * string also includes anything already in sb.
 */
fun appendClassName(klass: Class<*>, sb: StringBuilder): String {
    sb.append(klass.name)
    return sb.toString()
}

/**
 * Trims characters up to and including space first, then replaces every target. Because trimming
 * runs first, ("x x", "x", "") leaves " " and returns false, while ("x ", "x", "") returns true.
 */
fun isBlankAfterReplace(a: String, target: String, replacement: String): Boolean {
    return android.text.TextUtils.isEmpty(a.trim { it <= ' ' }.replace(target, replacement))
}

fun concatInt(a: String, b: Int): String {
    return a + b
}

fun rangeEndPlus(r: IntRange, delta: Int): Int {
    return r.endInclusive + delta
}

fun concatIntSuffix(a: String, b: Int, c: String): String {
    return a + b + c
}

fun invokeCharAt(s: CharSequence, index: Int, block: (Char) -> Any?): Any? {
    return block.invoke(s[index])
}

fun concatLong(a: String, b: Long): String {
    return a + b
}

fun invokeUByteAt(arr: UByteArray, index: Int, block: (UByte) -> Any?): Any? {
    return block.invoke(arr[index])
}

fun concatFragment(a: String, b: Fragment?, c: String): String {
    return a + b + c
}

fun concatClass(a: String, klass: Class<*>): String {
    return a + klass
}

fun concatObject(a: String, obj: Any?): String {
    return a + obj
}

/**
 * theta is in radians: sinScaleOffset(PI / 2, 2.0, 1.0) = 1 * 2 + 1 = 3.0.
 */
fun sinScaleOffset(theta: Double, scale: Double, offset: Double): Double {
    return Math.sin(theta) * scale + offset
}

fun concatPair(a: String, b: String): String {
    return a + b
}

fun concatTriple(a: String, b: String, c: String): String {
    return a + b + c
}

fun concatList(a: String, list: ArrayList<*>): String {
    return a + list
}

/**
 * Concatenation uses the array's default toString(), which gives its type and identity hash rather
 * than its elements. concatList instead lists the elements as [a, b].
 */
fun concatArray(a: String, arr: Array<Any?>): String {
    return a + arr
}

/**
 * The returned string is the whole builder, including anything already in sb, and sb keeps the
 * appended text.
 */
fun appendIntCharToString(sb: StringBuilder, a: Int, c: Char): String {
    sb.append(a)
    sb.append(c)
    return sb.toString()
}

fun appendIntString(sb: StringBuilder, a: Int, b: String): String {
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

fun appendLongString(sb: StringBuilder, a: Long, b: String): String {
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

fun appendStringChars(sb: StringBuilder, a: String, c1: Char, c2: Char): String {
    sb.append(a)
    sb.append(c1)
    sb.append(c2)
    return sb.toString()
}

fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
    sb.append(a)
    sb.append(b)
    return sb.toString()
}

fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String): String {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    return sb.toString()
}

/**
 * Float form of scaledOffset: (5f - 2f) * 3f + 10f = 19f.
 */
fun floatScaleOffset(to: Float, base1: Float, mul: Float, base2: Float): Float {
    return (to - base1) * mul + base2
}

fun startBuffer(a: String): StringBuffer {
    return StringBuffer().append(a)
}

/**
 * Emits the call instruction into mw and returns a new empty builder that is not connected to mw.
 */
fun visitMethodCall(mw: MethodWriter, opcode: Int, owner: String, name: String, desc: String): StringBuilder {
    mw.visitMethodInsn(opcode, owner, name, desc)
    return StringBuilder()
}
