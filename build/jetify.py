#!/usr/bin/env python3
"""jetify.py - relocate Koin 2.2.2's android jars from the old support library to AndroidX, as Jetifier would.

usage: jetify.py OUT_DIR CLASSES_JAR...
Every class of the jars is written under OUT_DIR with the old package names replaced in all of its constant-pool
strings: class references, descriptors and Kotlin metadata alike (a class-name remapper alone leaves the metadata
pointing at android.arch.*, and kotlinc then does not see the extension functions).
"""
import os, struct, sys, zipfile

MOVES = [("android/arch/lifecycle/", "androidx/lifecycle/"), ("android/support/v4/app/", "androidx/fragment/app/"),
         ("android/support/v7/app/", "androidx/appcompat/app/"), ("android/support/annotation/", "androidx/annotation/")]
MOVES += [(a.replace("/", "."), b.replace("/", ".")) for a, b in MOVES]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def relocate(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, index = [data[:10]], 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MOVES:
                text = text.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


def main():
    out_dir = sys.argv[1]
    for jar in sys.argv[2:]:
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if not name.endswith(".class"):
                    continue
                target = os.path.join(out_dir, name)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, "wb") as f:
                    f.write(relocate(z.read(name)))


if __name__ == "__main__":
    main()
