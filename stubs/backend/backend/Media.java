// Stand-in media for the picture-book backend, generated on request: solid-colour PNG covers and
// pictures, one-second WAV tones for stories, book zips in the layout the reader engine opens,
// plain HTML help pages and a placeholder update APK.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Media {
    private Media() {
    }

    /** A distinct colour per id (hues spaced by the golden ratio), as 0xRRGGBB. */
    static int color(int id) {
        return Color.HSBtoRGB((id * 0.618034f) % 1f, 0.55f, 0.92f) & 0xFFFFFF;
    }

    static byte[] png(int width, int height, int rgb) {
        return png(width, height, rgb, 0, 0);
    }

    /** A solid rectangle; with band > 0 the lower band/4 of the height is darker up to band/bandOf of the width. */
    private static byte[] png(int width, int height, int rgb, int band, int bandOf) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int dark = new Color(rgb).darker().getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inBand = band > 0 && y >= height * 3 / 4 && x < width * band / bandOf;
                image.setRGB(x, y, inBand ? dark : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] cover(JsonObject book) {
        return png(300, 400, color(book.get("book_id").getAsInt()));
    }

    /**
     * The book as a zip that unpacks to:
     * <pre>
     * &lt;bookCode&gt;/Iphone2208/json.txt   {"bookCode", "bookName", "pages": N, "width": 2208, "height": 1242,
     *                                    "pageImages": ["draw/page_1.png", … "draw/page_N.png"]}
     * &lt;bookCode&gt;/draw/page_&lt;n&gt;.png    368×207, the cover colour with a darker band n/N of the width
     * </pre>
     * pageImages are relative to &lt;bookCode&gt;/.
     */
    static byte[] bookZip(JsonObject book) {
        String code = book.get("bookCode").getAsString();
        int pages = book.get("bookPages").getAsInt();
        int rgb = color(book.get("book_id").getAsInt());
        JsonObject json = new JsonObject();
        json.addProperty("bookCode", code);
        json.add("bookName", book.get("bookName"));
        json.addProperty("pages", pages);
        json.addProperty("width", 2208);
        json.addProperty("height", 1242);
        JsonArray images = new JsonArray();
        for (int n = 1; n <= pages; n++) images.add("draw/page_" + n + ".png");
        json.add("pageImages", images);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            put(zip, code + "/Iphone2208/json.txt", json.toString().getBytes(StandardCharsets.UTF_8));
            for (int n = 1; n <= pages; n++) put(zip, code + "/draw/page_" + n + ".png", png(368, 207, rgb, n, pages));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A one-second 16 kHz mono 16-bit WAV: a note of the scale picked by id, faded in and out. */
    static byte[] tone(int id) {
        int rate = 16000, samples = rate;
        double freq = 261.63 * Math.pow(2, (id % 12) / 12.0);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        int fade = rate / 50;
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1, Math.min(i, samples - 1 - i) / (double) fade);
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * envelope));
        }
        return b.array();
    }

    static byte[] html(String title, List<String> paragraphs) {
        StringBuilder s = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(escape(title)).append("</title></head>\n<body><h1>").append(escape(title)).append("</h1>\n");
        for (String p : paragraphs) s.append("<p>").append(escape(p)).append("</p>\n");
        return s.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A small zip standing in for the update package. */
    static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            put(zip, "README.txt", ("Placeholder for " + name + "; there is no real update package here.\n")
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }
}
