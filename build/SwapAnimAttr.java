// Swaps resource type ids 0x01 (attr) and 0x04 (anim) of package 0x7f in an aapt-built APK and its R.txt,
// because aapt v1 insists on attr at 0x01 while the app's R.java has anim there.
// Patches resources.arsc (type ids, type names, values, bag parents and keys) and every compiled XML
// (resource map, attribute and CDATA values) in place; the inputs are never modified.
// Usage: java build/SwapAnimAttr.java <in.ap_> <out.ap_> <R.txt-in> <R.txt-out>
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Loads every entry of the input APK into memory. It patches resources.arsc with arsc and each
 * .xml entry with xml, then writes a new APK and a rewritten R.txt. arsc and xml point the static
 * buffer b at the bytes being patched, and swapAt, value, u16 and poolString read and write
 * through b. They are valid only after b is set. Every edit writes into the byte arrays held in
 * the files map, so the output is built from the patched arrays.
 */
public class SwapAnimAttr {
    /**
     * Wraps the current entry's own array, little-endian, so every put changes that array.
     */
    static ByteBuffer b;

    /**
     * 0x7f010005 becomes 0x7f040005 and back again; 0x7f020003 and 0x01010000 are returned
     * unchanged.
     */
    static int swapId(int id) {
        int t = (id >>> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (t != 1 && t != 4)) return id;
        // The mask clears the type byte, and 5 - t maps 1 to 4 and 4 to 1.
        return (id & 0xff00ffff) | ((5 - t) << 16);
    }

    static void swapAt(int pos) { b.putInt(pos, swapId(b.getInt(pos))); }

    // Res_value: uint16 size, uint8 res0, uint8 dataType, uint32 data
    static void value(int pos) {
        int type = b.get(pos + 3) & 0xff;
        // Only these four data types have their data word passed to swapId; values of any other
        // type are left as they are.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapAt(pos + 4);
    }

    static int u16(int pos) { return b.getShort(pos) & 0xffff; }

    static String poolString(int pool, int i) {
        // hs is the pool header size, start is where the string data begins, and the offset table
        // of string i follows the header.
        int hs = u16(pool + 2), start = b.getInt(pool + 20), p = pool + start + b.getInt(pool + hs + 4 * i);
        if ((b.getInt(pool + 16) & 0x100) != 0) { // UTF-8: char length, byte length, bytes
            // This skips the char length, which takes one byte or two when the high bit is set; a
            // byte length of 0x81 0x05 reads as 0x105 = 261 bytes.
            p += (b.get(p) & 0x80) != 0 ? 2 : 1;
            int n = b.get(p) & 0xff;
            if ((n & 0x80) != 0) { n = ((n & 0x7f) << 8) | (b.get(p + 1) & 0xff); p++; }
            return new String(b.array(), p + 1, n, StandardCharsets.UTF_8);
        }
        int n = u16(p);
        // A UTF-16 length with the high bit set takes a second 16-bit word; n counts 2-byte units.
        if ((n & 0x8000) != 0) { n = ((n & 0x7fff) << 16) | u16(p + 2); p += 2; }
        return new String(b.array(), p + 2, 2 * n, StandardCharsets.UTF_16LE);
    }

    static void arsc(byte[] data) {
        b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The walk starts after the table header, whose size is at offset 2, and each step adds
        // the chunk's size.
        for (int c = u16(2); c < data.length; c += b.getInt(c + 4)) {
            if (u16(c) != 0x0200 || b.getInt(c + 8) != 0x7f) continue;
            // Type ids are pool index + 1, so strings 0 and 3 name types 1 and 4.
            int types = c + b.getInt(c + 268), hs = u16(types + 2);
            if (!poolString(types, 0).equals("attr") || !poolString(types, 3).equals("anim"))
                throw new IllegalStateException("type names 1 and 4 are not attr and anim (already swapped?)");
            // Trading offsets renames the two types without moving any string bytes.
            int o0 = b.getInt(types + hs), o3 = b.getInt(types + hs + 12); // swap the two strings' offsets
            b.putInt(types + hs, o3);
            b.putInt(types + hs + 12, o0);
            int end = c + b.getInt(c + 4);
            for (int t = c + u16(c + 2); t < end; t += b.getInt(t + 4)) {
                int kind = u16(t);
                if (kind != 0x0201 && kind != 0x0202) continue;
                int id = b.get(t + 8) & 0xff;
                // Type and type-spec chunks both hold the type id at offset 8.
                if (id == 1 || id == 4) b.put(t + 8, (byte) (5 - id));
                if (kind != 0x0201) continue;
                if (b.get(t + 9) != 0) throw new IllegalStateException("sparse/offset16 type chunks not handled");
                int count = b.getInt(t + 12), entries = t + b.getInt(t + 16), offs = t + u16(t + 2);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offs + 4 * i);
                    // An offset of -1 means this type has no entry at that index.
                    if (off == -1) continue;
                    int e = entries + off, size = u16(e);
                    // A clear flag bit 0 marks a simple entry whose single Res_value follows the
                    // entry header.
                    if ((u16(e + 2) & 0x0001) == 0) { value(e + size); continue; }
                    swapAt(e + 8); // ResTable_map_entry parent
                    int n = b.getInt(e + 12);
                    // Each map item is 12 bytes: a 4-byte attribute id followed by an 8-byte
                    // Res_value.
                    for (int m = e + size, k = 0; k < n; k++, m += 12) { swapAt(m); value(m + 4); }
                }
            }
        }
    }

    static void xml(byte[] data) {
        // Any entry not starting 03 00 08 00 is left untouched.
        if (data.length < 8 || data[0] != 3 || data[1] != 0 || data[2] != 8 || data[3] != 0) return;
        b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        for (int c = 8; c < data.length; c += b.getInt(c + 4)) {
            int kind = u16(c), hs = u16(c + 2), end = c + b.getInt(c + 4);
            // This is the resource map: an array of attribute ids, one per 4 bytes.
            if (kind == 0x0180) for (int p = c + hs; p < end; p += 4) swapAt(p);
            else if (kind == 0x0104) value(c + hs + 4);
            else if (kind == 0x0102) {
                // The attribute extension gives the offset of the first attribute, the size of
                // each and their count; each attribute's typed value sits 12 bytes into it.
                int ext = c + hs, start = u16(ext + 8), size = u16(ext + 10), n = u16(ext + 12);
                for (int i = 0; i < n; i++) value(ext + start + i * size + 12);
            }
        }
    }

    public static void main(String[] a) throws IOException {
        if (a.length != 4) throw new IllegalArgumentException("usage: SwapAnimAttr <in.ap_> <out.ap_> <R.txt-in> <R.txt-out>");
        Map<String, byte[]> files = new LinkedHashMap<>();
        Set<String> stored = new HashSet<>();
        try (ZipFile in = new ZipFile(a[0])) { // patch everything in memory first: no output on failure
            for (ZipEntry e : Collections.list(in.entries())) {
                try (InputStream s = in.getInputStream(e)) { files.put(e.getName(), s.readAllBytes()); }
                // Stored entries are noted so they are written stored again.
                if (e.getMethod() == ZipEntry.STORED) stored.add(e.getName());
            }
        }
        if (!files.containsKey("resources.arsc")) throw new IllegalStateException("no resources.arsc in " + a[0]);
        // resources.arsc is always written stored, even when the input compressed it.
        stored.add("resources.arsc");
        files.forEach((name, data) -> { if (name.equals("resources.arsc")) arsc(data); else if (name.endsWith(".xml")) xml(data); });
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                byte[] data = f.getValue();
                ZipEntry o = new ZipEntry(f.getKey());
                // A stored entry needs its sizes and CRC set before putNextEntry.
                if (stored.contains(f.getKey())) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        // Only 0x7f01xxxx and 0x7f04xxxx words swap: 0x7f040012 becomes 0x7f010012, and \b keeps
        // longer hex words from matching.
        Matcher m = Pattern.compile("\\b0x7f0([14])([0-9a-fA-F]{4})\\b").matcher(Files.readString(Path.of(a[2])));
        StringBuilder r = new StringBuilder();
        while (m.find()) m.appendReplacement(r, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        m.appendTail(r);
        Files.writeString(Path.of(a[3]), r.toString());
    }
}
