package com.tools.box.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import kotlin._Assertions;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

/**
 * Holds one RenderScript context and reuses its byte buffer and allocations across calls, so one
 * instance serves one stream of same-sized images.
 */
public final class YuvToBitmapConverter {

    /*
     * The YuvToBitmapConverter converts an Android `Image` in the
     * `ImageFormat.YUV_420_888` format into a `Bitmap`, using the
     * RenderScript YUV to RGB intrinsic provided by the Android SDK.
     *
     * Class constructor parameters:
     *
     * @param context
     * A [Context] required to initialize the RenderScript.
     */
    private byte[] yuvBuffer;
    private final ScriptIntrinsicYuvToRGB yuvToRgb;
    private Allocation inputAllocation;
    private Allocation outputAllocation;
    private final RenderScript renderScript;
    private int pixelCount;
    public YuvToBitmapConverter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        renderScript = RenderScript.create(context);
        // The intrinsic emits U8_4 pixels, four bytes each, so the output allocation made from the
        // bitmap has to carry the same element.
        yuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        // -1 means no image has been sized yet; convert sets the real count before copyPlanes
        // reads it.
        pixelCount = -1;
    }

    /*
     * Copies the planes of a YUV_420_888 image into the given buffer in NV21
     * layout: the Y plane first, followed by interleaved V and U samples.
     *
     * @param image
     * The image whose planes are copied.
     */
    private void copyPlanes(Image image, byte[] nv21) {
        // This check runs only when Kotlin assertions are enabled; otherwise other formats are
        // copied without complaint.
        boolean isYuv420 = image.getFormat() == ImageFormat.YUV_420_888;
        if (_Assertions.ENABLED && !isYuv420) {
            throw new AssertionError("Assertion failed");
        }

        Rect crop = image.getCropRect();
        Image.Plane[] imagePlanes = image.getPlanes();
        Intrinsics.checkNotNullExpressionValue(imagePlanes, "imagePlanes");
        int planesIndex = 0;
        for(Image.Plane plane : imagePlanes) {
            planesIndex += 1;
            int outputStride;
            int outputOffset;
            // Plane 0 is Y, written from offset 0. Plane 1 (U) goes to odd slots after Y and plane
            // 2 (V) to even ones, giving VUVU...; e.g. 4x2, pixelCount 8: V at 8 and 10, U at 9
            // and 11.
            switch (planesIndex - 1) {
                case 0: {
                    outputStride = 1;
                    outputOffset = 0;
                    break;
                }
                case 1: {
                    outputStride = 2;
                    outputOffset = pixelCount + 1;
                    break;
                }
                case 2: {
                    outputStride = 2;
                    outputOffset = pixelCount;
                    break;
                }
                // Planes beyond the third are ignored.
                default: continue;
            }
            ByteBuffer planeBuffer = plane.getBuffer();
            int rowStride = plane.getRowStride();
            int pixelStride = plane.getPixelStride();
            Rect planeCrop;
            if (planesIndex - 1 == 0) {
                planeCrop = crop;
            } else {
                // Chroma is subsampled by two in both directions, so the crop is halved; e.g.
                // (2,4,10,8) becomes (1,2,5,4), a 4x2 region.
                planeCrop = new Rect(crop.left / 2, crop.top / 2, crop.right / 2, crop.bottom / 2);
            }
            int planeWidth = planeCrop.width();
            int planeHeight = planeCrop.height();

            // Sized to one stride, which holds the rowLength bytes read per row.
            byte[] rowBuffer = new byte[plane.getRowStride()];
            int rowLength;
            // Reading only up to the last wanted sample keeps the last row from running past the
            // buffer end, which need not hold a full stride; e.g. width 4 with pixel stride 2
            // reads 7 bytes.
            if (pixelStride == 1 && outputStride == 1) {
                rowLength = planeWidth;
            } else {
                // Take into account that the stride may include data from pixels other than this.
                // Those need to be ignored.
                rowLength = (planeWidth - 1) * pixelStride + 1;
            }
            // A zero-height or zero-width crop writes nothing.
            if (planeHeight > 0) {
                int row = 0;
                do {
                    // Each row starts at (row + top) * rowStride + left * pixelStride; e.g. row 0,
                    // top 2, left 1, rowStride 8, pixelStride 2 starts at byte 18.
                    planeBuffer.position
                            ((row + planeCrop.top) * rowStride + planeCrop.left * pixelStride);
                    if (pixelStride == 1 && outputStride == 1) {
                        // When there is a single stride value for pixel and output, we can just copy
                        // the entire row in a single step.
                        planeBuffer.get(nv21,outputOffset,rowLength);
                        outputOffset += rowLength;
                    } else {
                        // When either pixel stride or output stride is != 1, we need to iterate
                        // over the row and take care of the offsets of every pixel.
                        planeBuffer.get(rowBuffer, 0, rowLength);
                        if (planeWidth > 0) {
                            int col = 0;
                            do {
                                // Only every pixelStride-th byte in the row belongs to this plane;
                                // the bytes between are skipped.
                                nv21[outputOffset] = rowBuffer[col * pixelStride];
                                outputOffset += outputStride;
                                col += 1;
                            } while (col < planeWidth);
                        }
                    }
                    row += 1;
                } while (row < planeHeight);
            }
        }
    }

    // Converts the image into the output bitmap; the buffer and allocations are created once and reused.
    public final void convert(Image image, Bitmap output) {
        // Synchronized because the buffer, allocations and pixelCount are shared between calls.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(image, "image");
            Intrinsics.checkNotNullParameter(output, "output");
            int width = image.getCropRect().width();
            int height = image.getCropRect().height();

            // The buffer and pixelCount come from the first image's crop only; later calls reuse
            // them unchanged.
            if (yuvBuffer == null) {
                pixelCount = width * height;
                int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888);
                // YUV_420_888 is 12 bits per pixel, so 640x480 needs 307200 * 12 / 8 = 460800
                // bytes: Y plus a quarter each of U and V.
                int size = pixelCount * bitsPerPixel / 8;
                yuvBuffer = new byte[size];
            }
            if (yuvBuffer != null) {
                copyPlanes(image, yuvBuffer);
                // YUV to ARGB conversion.
                if (inputAllocation == null) {
                    // Typed as NV21 so the intrinsic reads Y followed by interleaved VU, the
                    // layout copyPlanes writes.
                    Type yuvType = new Type.Builder(renderScript, Element.YUV(renderScript)).setYuvFormat(ImageFormat.NV21).create();

                    if (yuvBuffer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("yuvBuffer");
                        throw null;
                    }
                    Allocation allocation = Allocation.createSized
                            (renderScript, yuvType.getElement(), yuvBuffer.length);
                    Intrinsics.checkNotNullExpressionValue(allocation, "createSized(rs, elemType.element, yuvBuffer.size)");
                    inputAllocation = allocation;
                }
                if (outputAllocation == null) {
                    // Built from the first output bitmap and reused for every later call.
                    Allocation allocation1 = Allocation.createFromBitmap(renderScript, output);
                    Intrinsics.checkNotNullExpressionValue(allocation1, "createFromBitmap(rs, output)");
                    outputAllocation = allocation1;
                }
                if (inputAllocation != null) {
                    if (yuvBuffer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("yuvBuffer");
                        throw null;
                    }
                    // Order matters: copy the bytes in, bind the input, run the script into the
                    // output, then copy the result to the bitmap.
                    inputAllocation.copyFrom(yuvBuffer);
                    // We then call the conversion script to do the YUV to RGB conversion
                    if (inputAllocation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("inputAllocation");
                        throw null;
                    }
                    yuvToRgb.setInput(inputAllocation);
                    // Finally, the script writes the RGB output into the output allocation,
                    // which is then copied to the bitmap.
                    if (outputAllocation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputAllocation");
                        throw null;
                    }
                    yuvToRgb.forEach(outputAllocation);
                    if (outputAllocation == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputAllocation");
                        throw null;
                    }
                    outputAllocation.copyTo(output);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("inputAllocation");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("yuvBuffer");
            throw null;
        }
    }
}
