package app.graphics

import android.graphics.Bitmap

// Front faces of a skin's parts, on the 64x64 layout scaled to the bitmap's width: the base layer of head and body,
// and the second (overlay) layer that hats, jackets, sleeves and trousers are drawn on.
private fun Bitmap.face(x: Int, y: Int, width: Int, height: Int): Bitmap {
    val scale = this.width / 64
    return Bitmap.createBitmap(this, x * scale, y * scale, width * scale, height * scale)
}

fun Bitmap.headLayer(): Bitmap = face(8, 8, 8, 8)

fun Bitmap.headOverlayLayer(): Bitmap = face(40, 8, 8, 8)

fun Bitmap.skinLayer(): Bitmap = face(20, 20, 8, 12)

fun Bitmap.bodyLayer(): Bitmap = face(20, 36, 8, 12)

fun Bitmap.rightArmLayer(): Bitmap = face(44, 36, 4, 12)

fun Bitmap.leftArmLayer(): Bitmap = face(52, 52, 4, 12)

fun Bitmap.rightLegLayer(): Bitmap = face(4, 36, 4, 12)

fun Bitmap.leftLegLayer(): Bitmap = face(4, 52, 4, 12)
