#!/usr/bin/env python3
"""Android resources for the Maven build, by Debian's aapt 1.

Usage: python3 build/resources.py TARGET_DIR  (run from the project root by the pom, after
copy-dependencies put the AARs in TARGET_DIR/aars).

- unpacks each AAR; copies its res/ with the rewrites aapt 1 needs (it links against the API 29
  framework and knows no newer syntax);
- runs one `aapt package` over src/main/res and every AAR's res: R.java for the app's package,
  TARGET_DIR/R.txt and TARGET_DIR/resources.ap_ (Robolectric reads the apk);
- writes an R.java for each library package with the ids aapt gave its names;
- unzips every AAR's classes (and libs/*.jar) into TARGET_DIR/classes, the test AARs' into
  TARGET_DIR/test-classes, so one Maven run has them on the compile, test and exec class paths.
"""
import os, re, shutil, sys, zipfile, subprocess

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_GROUPS = ('androidx.test.',)
NEW_ANDROID_ATTRS = ('lStar',)


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id (name="[^"]+")\s*/>', r'<item type="id" \1/>', text)
    text = re.sub(r'<id (name="[^"]+")>\s*</id>', r'<item type="id" \1/>', text)
    text = re.sub(r'<dimen (name="[^"]+"[^>]*)>([^<]*%)</dimen>', r'<item type="dimen" \1>\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    for attr in NEW_ANDROID_ATTRS:
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, '', text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % attr, '', text)
    return text


def copy_res(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S):
                    macros[name] = value.strip()
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding='utf-8').read()
            for name, value in macros.items():
                text = text.replace('@macro/' + name, value)
            if d.startswith('values'):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                for attr in NEW_ANDROID_ATTRS:
                    text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
            open(t, 'w', encoding='utf-8').write(text)


def read_symbols(path):
    """R.txt lines: `int type name value` or `int[] styleable name { a, b }`."""
    out = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out.append(parts)
    return out


def library_r(package, symbols, app):
    """One R class for a library package: its own names, with the ids the app's table gave them."""
    by_type = {}
    styleables = {}
    for kind, typ, name, value in symbols:
        if typ == 'styleable':
            if kind == 'int[]':
                ids = [v.strip() for v in value.strip().strip('{}').split(',') if v.strip()]
                styleables.setdefault(name, {'ids': ids, 'children': []})
            continue
        by_type.setdefault(typ, []).append((name, app.get(('int', typ, name), '0')))
    for kind, typ, name, value in symbols:
        if typ == 'styleable' and kind == 'int':
            for parent in sorted(styleables, key=len, reverse=True):
                if name.startswith(parent + '_'):
                    styleables[parent]['children'].append((name[len(parent) + 1:], int(value.strip())))
                    break
    lines = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name, value in by_type[typ]:
            lines.append('    public static int %s = %s;' % (name, value.strip()))
        lines.append('  }')
    lines.append('  public static final class styleable {')
    for parent, info in styleables.items():
        attrs = []
        for child, index in info['children']:
            if child.startswith('android_'):
                fid = info['ids'][index] if index < len(info['ids']) else '0'
                attrs.append((child, int(fid, 0)))
            else:
                attrs.append((child, int(app.get(('int', 'attr', child), '0'), 0)))
        attrs.sort(key=lambda a: a[1] & 0xffffffff)
        lines.append('    public static int[] %s = { %s };' % (parent, ', '.join('0x%08x' % (a[1] & 0xffffffff) for a in attrs)))
        for i, (child, _) in enumerate(attrs):
            lines.append('    public static int %s_%s = %d;' % (parent, child, i))
    lines.append('  }')
    lines.append('}')
    return '\n'.join(lines) + '\n'


def main():
    target = sys.argv[1]
    aars = os.path.join(target, 'aars')
    work = os.path.join(target, 'aar')
    res_dirs, libraries = [], []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(work, name)
        if not os.path.isdir(out):
            zipfile.ZipFile(os.path.join(aars, aar)).extractall(out)
        classes = os.path.join(target, 'test-classes' if aar.startswith(TEST_GROUPS) else 'classes')
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member != 'META-INF/MANIFEST.MF':
                            z.extract(member, classes)
        manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            copy = os.path.join(target, 'aar-res', name)
            if not os.path.isdir(copy):
                copy_res(os.path.join(out, 'res'), copy)
            res_dirs.append(copy)
        if os.path.isfile(os.path.join(out, 'R.txt')):
            libraries.append((package, os.path.join(out, 'R.txt')))

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', '21', '--target-sdk-version', '34',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', target,
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    app = {}
    for kind, typ, name, value in read_symbols(os.path.join(target, 'R.txt')):
        app[(kind, typ, name)] = value.strip()
    app_package = re.search(r'package="([^"]+)"', open('src/main/AndroidManifest.xml').read()).group(1)
    done = {app_package}
    for package, rtxt in libraries:
        if package in done:
            continue
        done.add(package)
        path = os.path.join(gen, *package.split('.'))
        os.makedirs(path, exist_ok=True)
        open(os.path.join(path, 'R.java'), 'w').write(library_r(package, read_symbols(rtxt), app))


if __name__ == '__main__':
    main()
