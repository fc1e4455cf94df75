/*
 * Converts one RemotePrize into the domain Prize, replacing missing text with an empty string,
 * missing numbers with 0 and missing images with an empty LocaleString. Each date is kept both as
 * its raw Long and as a formatted day-month-year label. The voucher code is also rendered as a 500
 * by 500 QR bitmap through QrCodeHelper, so mapping a prize always builds one bitmap.
 */
package gr.dorberen.data.model.remote.response.loyalty.prize

import gr.dorberen.data.model.remote.response.LocaleString
import gr.dorberen.domain.loyalty.prize.Prize
import app.jalvedor.FormatUtils
import app.jalvedor.QrCodeHelper

fun RemotePrize.toPrize(): Prize {
    val prizeId = id ?: ""
    val prizeLabel = label ?: ""
    val prizeCategory = category ?: ""
    val prizeType = type ?: 0
    val prizeStatus = status ?: ""
    val dateOfWinning = dateOfWinning ?: 0L
    val expirationDate = expirationDate ?: 0L
    val redeemDate = redeemDate ?: 0L

    // Remote dates are in seconds
    val dateOfWinningLabel = this.dateOfWinning?.let { FormatUtils.formatDate("dd MMMM yyyy", it * 1000) } ?: ""
    val redeemDateLabel = this.redeemDate?.let { FormatUtils.formatDate("dd MMMM yyyy", it * 1000) } ?: ""
    val expirationDateLabel = this.expirationDate?.let { FormatUtils.formatDate("dd MMMM yyyy", it * 1000) } ?: ""
    val voucherCode = voucherCode ?: ""
    val barcodeValue = voucherCode

    //Fix voucherCode for case 15
    val voucherCodeForBarcode = if (type == 15 && barcodeValue?.length == 35) {
        // For example, a type 15 code of 35 characters is cut to its first 30 characters, but only
        // for the QR image; the Prize still keeps the full voucherCode.
        barcodeValue.take(30)
    } else {
        voucherCode
    }

    // This runs for every prize, including when the voucher code is empty.
    val voucherCodeBarcode = QrCodeHelper.createQrBitmap(voucherCodeForBarcode, 500, 500)
    val termsAndConditions = termsAndConditions ?: ""
    val prizeHistoryImg = prizeHistoryImg ?: LocaleString()
    val prizeWheelImg = prizeWheelImg ?: LocaleString()
    val prizeMessageImg = prizeMessageImg ?: LocaleString()

    return Prize(
            id = prizeId,
            label = prizeLabel,
            category = prizeCategory,
            type = prizeType,
            status = prizeStatus,
            dateOfWinningLong = dateOfWinning,
            expirationDateLong = expirationDate,
            redeemDateLong = redeemDate,
            dateOfWinning = dateOfWinningLabel,
            redeemDate = redeemDateLabel,
            expirationDate = expirationDateLabel,
            voucherCode = voucherCode,
            voucherQrCode = voucherCodeBarcode,
            termsAndConditions = termsAndConditions,
            prizeHistoryImg = prizeHistoryImg,
            prizeWheelImg = prizeWheelImg,
            prizeMessageImg = prizeMessageImg
    )
}
