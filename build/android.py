#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (called from the poms).

unpack AAR_DIR CLASSES_DIR RES_DIR
    Unzips each AAR's classes (classes.jar and libs/*.jar) into CLASSES_DIR and its res/, R.txt and
    manifest package into RES_DIR/<aar>/. AARs of the old support library keep their classes only:
    their resources clash with AndroidX's under aapt.
link MANIFEST APP_RES RES_DIR SRC_ROOTS OUT_DIR
    Links APP_RES (with the assets/ beside it) and every unpacked AAR's res/ with Debian's aapt into OUT_DIR/resources.ap_ and writes
    OUT_DIR/r/**/R.java: the whole table for the manifest's package and for every other package whose R
    the sources in SRC_ROOTS (colon-separated) import, and each AAR package's own names with the linked values.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
CLASSES_ONLY = ("com.android.support.", "android.arch.")


def unpack(aar_dir, classes_dir, res_dir):
    os.makedirs(classes_dir, exist_ok=True)
    shutil.rmtree(res_dir, ignore_errors=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    extract_jar(aar.open(entry), classes_dir)
            if name.startswith(CLASSES_ONLY):
                continue
            out = os.path.join(res_dir, name[:-4])
            os.makedirs(out)
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            with open(os.path.join(out, "package"), "w") as f:
                f.write(re.search(r'package="([^"]+)"', manifest).group(1))
            for entry in aar.namelist():
                if entry == "R.txt" or (entry.startswith("res/") and not entry.endswith("/")):
                    data = aar.read(entry)
                    if entry.startswith("res/values"):
                        data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)


def extract_jar(stream, classes_dir):
    import io
    with zipfile.ZipFile(io.BytesIO(stream.read())) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class") or (
                    entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                continue
            path = os.path.join(classes_dir, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(jar.read(entry))


def read_symbols(path):
    """R.txt -> {(type, name): (java type, value)} in file order."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, symbols, names, out_dir):
    by_type = {}
    for key in names:
        if key in symbols:
            by_type.setdefault(key[0], []).append(key)
    lines = ["/* Written by build/android.py from the linked resource table. */",
             "package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for key in by_type[rtype]:
            jtype, value = symbols[key]
            lines.append("    public static final %s %s = %s;" % (jtype, key[1], value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


def imported_r_packages(src_roots):
    found = set()
    pattern = re.compile(rb"^import\s+([\w.]+)\.R\b", re.M)
    for root in src_roots:
        for base, _, files in os.walk(root):
            for name in files:
                if name.endswith((".kt", ".java")):
                    with open(os.path.join(base, name), "rb") as f:
                        found.update(m.decode() for m in pattern.findall(f.read()))
    return found


def link(manifest, app_res, res_dir, src_roots, out_dir):
    shutil.rmtree(out_dir, ignore_errors=True)
    gen = os.path.join(out_dir, "aapt-gen")
    r_dir = os.path.join(out_dir, "r")
    os.makedirs(gen)
    aars = sorted(d for d in os.listdir(res_dir) if os.path.isdir(os.path.join(res_dir, d, "res")))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", manifest, "-S", app_res]
    for aar in aars:
        cmd += ["-S", os.path.join(res_dir, aar, "res")]
    assets = os.path.join(os.path.dirname(app_res), "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out_dir, "resources.ap_"),
            "--output-text-symbols", out_dir]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(out_dir, "R.txt"))
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    library_packages = {}
    for aar in aars:
        package = open(os.path.join(res_dir, aar, "package")).read().strip()
        r_txt = os.path.join(res_dir, aar, "R.txt")
        if os.path.exists(r_txt):
            library_packages.setdefault(package, set()).update(read_symbols(r_txt))
    for package, names in library_packages.items():
        write_r(package, symbols, [k for k in symbols if k in names], r_dir)
    for package in {app_package} | (imported_r_packages(src_roots) - set(library_packages)):
        write_r(package, symbols, list(symbols), r_dir)


if __name__ == "__main__":
    step, args = sys.argv[1], sys.argv[2:]
    if step == "unpack":
        unpack(*args)
    elif step == "link":
        link(args[0], args[1], args[2], args[3].split(":"), args[4])
    else:
        sys.exit("unknown step " + step)
