#!/usr/bin/env python3
"""Android build step for plain Maven (run by exec-maven-plugin in generate-sources).

Unpacks the AAR dependencies listed by maven-dependency-plugin, puts their classes on javac's and surefire's class
path, links the app's resources with Debian's aapt (v1) against framework-res.apk, writes the app's R and an R for each
library package from the same table, and writes the test_config.properties that Robolectric reads.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APP_PACKAGE = 'com.taldavex.mobilecontrol'
OWN_R = {'me.dm7.barcodescanner.zxing'}  # packages whose R class is part of the sources
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def classpath(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-len('.aar')]
    out = os.path.join(AARS, name)
    if not os.path.exists(os.path.join(out, '.unpacked')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith('META-INF/')])
        fix_res(os.path.join(out, 'res'))
        open(os.path.join(out, '.unpacked'), 'w').close()
    return out


def fix_res(res):
    """Rewrites the parts of a library's res that aapt v1 rejects."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    # android:lStar (API 31) is unknown to framework-res.apk (API 29): its uses go, the app's lStar stands in
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'\s*android:lStar="[^"]*"', '', text)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', new)
            new = re.sub(r'<dimen name=("[^"]*")>([^<]*%)</dimen>',
                         r'<item type="dimen" format="fraction" name=\1>\2</item>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]*)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_styleable, new, flags=re.S)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def dedupe_styleable(match):
    seen = set()
    out = []
    for line in match.group(0).split('\n'):
        m = re.search(r'<attr name="([^"]*)"\s*/>', line)
        if m and '</attr>' not in line:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
        out.append(line)
    return '\n'.join(out)


def strip_repeated_formats(res_dirs):
    """aapt v1 refuses an attr declared with a format by two libraries: later ones lose the format."""
    declared = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, 'values', '*.xml')):
            text = open(path, encoding='utf-8').read()
            def strip(m):
                name = m.group(1)
                if name.startswith('android:'):
                    return m.group(0)
                if name in declared:
                    return m.group(0).replace(m.group(2), '')
                declared.add(name)
                return m.group(0)
            new = re.sub(r'<attr name="([^"]*)"( format="[^"]*")', strip, text)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def declare_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', open(path, encoding='utf-8', errors='replace').read()))
    out = os.path.join(TARGET, 'generated-res', 'ids')
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    return out


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, lib_txt, app):
    lines = ['package %s;\n\npublic final class R {\n' % package]
    by_type = {}
    for line in open(lib_txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and parts[2].endswith('_android_lStar'):
            app.setdefault((parts[1], parts[2]), app.get((parts[1], parts[2].replace('_android_', '_'))))
        if len(parts) == 4 and app.get((parts[1], parts[2])):
            by_type.setdefault(parts[1], []).append(parts[2])
    for kind in sorted(by_type):
        lines.append('    public static final class %s {\n' % kind)
        for name in by_type[kind]:
            java_type, value = app[(kind, name)]
            lines.append('        public static final %s %s = %s;\n' % (java_type, name, value))
        lines.append('    }\n')
    lines.append('}\n')
    out = os.path.join(GEN, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, 'R.java'), 'w').write(''.join(lines))


def main():
    runtime = classpath('aar-runtime.txt')
    test_only = [a for a in classpath('aar-test.txt') if a not in runtime]
    libs = [unpack(a, os.path.join(TARGET, 'classes')) for a in runtime]
    for a in test_only:
        unpack(a, os.path.join(TARGET, 'test-classes'))
    res_dirs = [os.path.join(d, 'res') for d in libs if os.path.isdir(os.path.join(d, 'res'))]
    strip_repeated_formats(res_dirs)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    ids = declare_ids([app_res] + res_dirs)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(TARGET, 'r-txt')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-S', app_res]
    for res in res_dirs + [ids]:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--output-text-symbols', symbols, '-J', GEN, '-F', apk]
    subprocess.run(cmd, check=True)
    app = read_symbols(os.path.join(symbols, 'R.txt'))
    for lib in libs:
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        lib_txt = os.path.join(lib, 'R.txt')
        if not os.path.exists(manifest) or not os.path.exists(lib_txt):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package != APP_PACKAGE and package not in OWN_R:
            write_library_r(package, lib_txt, app)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
