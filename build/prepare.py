#!/usr/bin/env python3
"""Runs at generate-sources: unpacks the AARs that Maven copied, links the app's and the AARs'
resources with aapt, writes each R class, and copies the sources that are not left out.

Usage: prepare.py <basedir> <target dir>
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar-unpacked")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
sources = os.path.join(target, "build-sources")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose R the project's files import besides the manifest's own.
EXTRA_R = ["com.torlavia.android.stock", "com.quarira.transkey", "yuku.ambilwarna"]

for d in (unpacked, gen, sources):
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
os.makedirs(classes, exist_ok=True)

# 1. Unpack each AAR, with its classes.jar (and libs/*.jar) into target/classes.
res_dirs, packages = [], []
for name in sorted(os.listdir(aars)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(unpacked, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
    if os.path.exists(os.path.join(out, "R.txt")):
        packages.append((package, os.path.join(out, "R.txt")))

# 2. Rewrite what aapt 10 can't read in the AARs' values.
for res in res_dirs:
    for root, _, files in os.walk(res):
        for f in files:
            path = os.path.join(root, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if os.path.basename(root).startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
                new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
                new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

# 3. Link the app's resources first, then the AARs'.
symbols = os.path.join(target, "r-symbols")
os.makedirs(symbols, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
       "-S", os.path.join(base, "src/main/res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

# 4. Each AAR's R (and the extra packages' R) from the final ids.
final = {}
for line in open(os.path.join(symbols, "R.txt"), encoding="utf-8"):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    final[(rtype, name)] = (kind, value)


def write_r(package, entries):
    by_type = {}
    for rtype, name in entries:
        key = (rtype, name)
        if key not in final and name == "ColorStateListItem_android_lStar":
            key = (rtype, "ColorStateListItem_lStar")
        if key in final:
            by_type.setdefault(rtype, []).append((name,) + final[key])
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for rtype in sorted(by_type):
            out.write(f"  public static final class {rtype} {{\n")
            for name, kind, value in by_type[rtype]:
                value = value.replace("{", "{ ").replace("}", " }")
                out.write(f"    public static final {kind} {name} = {value};\n")
            out.write("  }\n")
        out.write("}\n")


for package, rtxt in packages:
    entries = []
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            entries.append((parts[1], parts[2]))
    write_r(package, entries)
for package in EXTRA_R:
    write_r(package, list(final))

# 5. The sources that are not left out (build/left-out.txt: a path under src/main/java, then its reason).
left_out = set()
for line in open(os.path.join(base, "build/left-out.txt"), encoding="utf-8"):
    line = line.strip()
    if line and not line.startswith("#"):
        left_out.add(line.split()[0])
src = os.path.join(base, "src/main/java")
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in left_out:
            continue
        dest = os.path.join(sources, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(root, f), dest)
