#!/usr/bin/env python3
"""Unpacks the AAR libraries and makes the R classes and the resource APK with Debian's aapt.

Maven puts no AAR on a class path: each AAR's classes.jar (and libs/*.jar) is unpacked into
target/classes, or target/test-classes for test-only AARs. AARs ship no R classes, so every
library's res/ is copied, made readable for aapt 10 (API 29 framework), and packaged with the
app's own res/ into target/app.apk; aapt writes R.java for the app and each library package.
Usage: python3 tools/resources.py <target dir> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET, FRAMEWORK = sys.argv[1], sys.argv[2]
# R packages that the code names beside the libraries' own
EXTRA_PACKAGES = ["com.garrerex"]


def unpack(aar, into):
    with zipfile.ZipFile(aar) as z:
        z.extractall(into)


def unpack_classes(jar, classes):
    """Unpacks a jar's files; warns where a class of another library stands under the same name."""
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name.upper().endswith((".SF", ".RSA", ".DSA")):
                continue
            if name.endswith("module-info.class"):
                continue
            dest = os.path.join(classes, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(name)
            if name.endswith(".class") and os.path.exists(dest) and open(dest, "rb").read() != data:
                print(f"warning: {name} of {os.path.basename(os.path.dirname(jar))} replaces another library's class")
            with open(dest, "wb") as out:
                out.write(data)


NEWER_THAN_API_29 = [
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item type="id" name="\1"/>'),
    (re.compile(r'\s*<attr name="android:lStar"\s*/>'), ""),
    (re.compile(r'\s*<item name="android:clipToOutline">[^<]*</item>'), ""),
    (re.compile(r'@android:color/system_[a-z_0-9]+'), "#FF808080"),
    (re.compile(r'@android:dimen/system_app_widget_background_radius'), "16dp"),
    (re.compile(r'@android:dimen/system_app_widget_inner_radius'), "8dp"),
]


def sanitize(res_dir):
    for path in glob.glob(os.path.join(res_dir, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = text
        for pattern, repl in NEWER_THAN_API_29:
            new = pattern.sub(repl, new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    res_dirs, packages = [], []
    for kind, into in (("main", classes), ("test", test_classes)):
        for aar in sorted(glob.glob(os.path.join(TARGET, "aars", kind, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(TARGET, "aar", name)
            stamp = os.path.join(dest, ".unpacked")
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                unpack(aar, dest)
                for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                    if os.path.exists(jar):
                        unpack_classes(jar, into)
                if os.path.isdir(os.path.join(dest, "res")):
                    sanitize(os.path.join(dest, "res"))
                open(stamp, "w").close()
            if kind == "main":
                if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
                    res_dirs.append(os.path.join(dest, "res"))
                pkg = package_of(os.path.join(dest, "AndroidManifest.xml"))
                if pkg and pkg not in packages:
                    packages.append(pkg)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = [p for p in EXTRA_PACKAGES + packages if p != "com.garrerex"]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(TARGET, "app.apk")]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    # R.java goes beside the sources in the build
    sources = os.path.join(TARGET, "included-sources")
    for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        dest = os.path.join(sources, os.path.relpath(f, gen))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy(f, dest)


if __name__ == "__main__":
    main()
