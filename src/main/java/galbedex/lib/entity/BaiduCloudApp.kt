package galbedex.lib.entity

/**
 * Cloud app info looked up by a scanned QR code.
 */
class BaiduCloudApp
