#!/usr/bin/env python3
"""Compiles and links the app's resources with the AARs' ones (Debian's aapt2), for the build.

- pins each resource that the checked-in R classes name to the id they give it (--stable-ids);
- writes mobi.fenvonix.jianganshuiwu.R (final ids) and each AAR package's R into target/generated-sources/r;
- writes target/res.ap_ and the test_config.properties through which Robolectric finds it.
Run from the project's root: python3 tools/link_resources.py
"""
import glob
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(ROOT, "aars", "target", "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "mobi.fenvonix.jianganshuiwu"
MANIFEST_PACKAGE = "oblatix.ezopensdk"
CHECKED_IN_R = ["src/main/java/oblatix/ezopensdk/R.java",
                "src/main/java/oblatix/ezopensdkcommon/R.java",
                "src/main/java/androidx/lifecycle/viewmodel/savedstate/R.java"]
CHECKED_IN_PACKAGES = {"oblatix.ezopensdk", "oblatix.ezopensdkcommon", "androidx.lifecycle.viewmodel.savedstate"}
# The camera SDK's play module (its AI cloud-storage panel) reads the app's resources through its own R class.
SDK_PLAY_PACKAGE = "com.oblatix.sdk.play"


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))


def stable_ids(path):
    """Writes 'PACKAGE:TYPE/NAME = 0x7f......' for each id of the checked-in R classes."""
    ids = {}
    for r_file in CHECKED_IN_R:
        kind = None
        for line in open(os.path.join(ROOT, r_file), encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m and "final class" in line and m.group(1) != "R":
                kind = m.group(1)
                continue
            m = re.search(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind not in (None, "styleable"):
                value = int(m.group(2), 0)
                if value >> 24 == 0x7f:
                    ids["%s:%s/%s" % (MANIFEST_PACKAGE, kind, m.group(1))] = value
    with open(path, "w") as out:
        for key, value in sorted(ids.items()):
            out.write("%s = 0x%08x\n" % (key, value))


def main():
    flat = os.path.join(TARGET, "flat")
    gen = os.path.join(TARGET, "generated-sources", "r")
    os.makedirs(flat, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    libraries = []
    packages = []
    for aar in sorted(glob.glob(os.path.join(AARS, "*"))):
        name = os.path.basename(aar)
        res = os.path.join(aar, "res")
        manifest = open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if package not in CHECKED_IN_PACKAGES and package not in packages:
            packages.append(package)
        if os.path.isdir(res) and os.listdir(res):
            zip_path = os.path.join(flat, name + ".zip")
            run("aapt2", "compile", "--dir", res, "-o", zip_path)
            libraries += ["-R", zip_path]
    packages.append(SDK_PLAY_PACKAGE)
    app_zip = os.path.join(flat, "app.zip")
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app_zip)
    stable = os.path.join(TARGET, "stable-ids.txt")
    stable_ids(stable)
    apk = os.path.join(TARGET, "res.ap_")
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    run("aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
        "--custom-package", APP_PACKAGE, "--warn-manifest-validation", "--java", gen, "--stable-ids", stable,
        *libraries, "-R", app_zip, "-o", apk, "--extra-packages", ":".join(packages))
    config_dir = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                  % (apk, manifest, APP_PACKAGE))


if __name__ == "__main__":
    main()
