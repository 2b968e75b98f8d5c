#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR in target/aars (copied there by maven-dependency-plugin) into target/classes
   (classes.jar and libs/*.jar), and prepares its res/ for Debian's aapt (Android 10) in
   target/aar-res/<name>/res.
2. Runs aapt over src/main/res and the library res folders: R.java for the app package and every
   library package that has resources (target/generated-sources/r), the resource package
   (target/resources.ap_) that Robolectric reads.
3. Builds the stand-in native library server_config (stubs/native) into target/native.
4. Links the sources to compile into target/app-src, target/test-src and target/stubs-src: every
   file of src/main/java, src/test/java and stubs/java except those listed in build/not-compiled.txt.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PKG = "com.digitalmarketing.slideshowmaker"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    res_dirs, pkgs = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    jar = os.path.join(T, "aar-jars", name + "-" + os.path.basename(n))
                    os.makedirs(os.path.dirname(jar), exist_ok=True)
                    with open(jar, "wb") as f:
                        f.write(z.read(n))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if not e.endswith("/") and not e.startswith("META-INF/"):
                                j.extract(e, classes)
            if not any(n.startswith("res/") and not n.endswith("/") for n in names):
                continue
            pkg = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            out = os.path.join(T, "aar-res", name)
            shutil.rmtree(out, ignore_errors=True)
            for n in names:
                if n.startswith("res/") and not n.endswith("/"):
                    folder = n.split("/")[1]
                    if re.search(r"-v(3\d|[4-9]\d)\b", folder):
                        continue
                    z.extract(n, out)
            ids = [l.split()[2] for l in z.read("R.txt").decode().splitlines()
                   if l.startswith("int id ")] if "R.txt" in names else []
        fix_res(os.path.join(out, "res"), ids)
        res_dirs.append(os.path.join(out, "res"))
        pkgs.append(pkg)
    return res_dirs, pkgs


def fix_res(res, ids):
    macros, fractions = {}, set()
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        fractions.update(re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text))
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', s)
        s = re.sub(r'@dimen/([\w.]+)', lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="lStarAndroid" format="float"/>')
        s = re.sub(r'\s+android:lStar="[^"]*"', "", s)
        if s != o:
            open(f, "w", encoding="utf-8").write(s)
    if ids:
        os.makedirs(os.path.join(res, "values"), exist_ok=True)
        with open(os.path.join(res, "values", "zz_aar_ids.xml"), "w") as f:
            f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in ids) + "</resources>\n")


def run_aapt(res_dirs, pkgs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(pkgs + ["com.karumi.dexter", "com.facebook"]) - {APP_PKG})
    cmd += ["--custom-package", APP_PKG, "--extra-packages", ":".join(extra), "-J", gen,
            "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", T]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        s = open(f).read().replace("ColorStateListItem_lStarAndroid", "ColorStateListItem_android_lStar")
        open(f, "w").write(s)


def build_native():
    out = os.path.join(T, "native")
    os.makedirs(out, exist_ok=True)
    script = os.path.join(ROOT, "stubs/native/build.sh")
    if os.path.exists(script):
        subprocess.run(["bash", script, out], check=True)


def link_sources(src, dst):
    src = os.path.join(ROOT, src)
    dst = os.path.join(T, dst)
    shutil.rmtree(dst, ignore_errors=True)
    skip = set()
    lst = os.path.join(ROOT, "build/not-compiled.txt")
    if os.path.exists(lst):
        skip = {l.strip() for l in open(lst) if l.strip() and not l.startswith("#")}
    for d, _, files in os.walk(src):
        for f in files:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, ROOT)
            if not f.endswith(".java") or rel in skip:
                continue
            q = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            os.symlink(p, q)


def unpack_once():
    stamp = os.path.join(T, "aar-res", "unpacked.txt")
    aars = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    # copied AARs keep the repository's file times: a changed set of AARs also means unpacking again
    listing = os.path.join(T, "aar-res", "aars.txt")
    names = "".join(os.path.basename(a) + "\n" for a in aars)
    if (os.path.exists(stamp) and os.path.exists(listing) and open(listing).read() == names
            and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars)):
        lines = open(stamp).read().split()
        return lines[0::2], lines[1::2]
    res_dirs, pkgs = unpack_aars()
    with open(stamp, "w") as f:
        f.write("".join("%s %s\n" % p for p in zip(res_dirs, pkgs)))
    with open(listing, "w") as f:
        f.write(names)
    return res_dirs, pkgs


if __name__ == "__main__":
    res_dirs, pkgs = unpack_once()
    run_aapt(res_dirs, pkgs)
    build_native()
    link_sources("src/main/java", "app-src")
    link_sources("src/test/java", "test-src")
    link_sources("stubs/java", "stubs-src")
