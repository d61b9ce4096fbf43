#!/usr/bin/env python3
"""Android step of the Maven build, run before compiling (see pom.xml).

Maven fetches the libraries' AARs into target/aars (target/test-aars for the tests). This step
puts their classes on the class path (target/classes), links src/main/res with their resources
through Debian's aapt, so that every app resource keeps the id that the committed R.java gives
it, writes the libraries' R classes, merges the manifests, and tells Robolectric where all of it
is (com/android/tools/test_config.properties).
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
OUT = os.path.join(TARGET, 'android')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_R = os.path.join(ROOT, 'src/main/java/digi/coders/instantrise/R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
APP_PACKAGE = 'digi.coders.instantrise'


def run(*cmd, **kw):
    result = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if result.returncode != 0:
        sys.exit('%s failed:\n%s%s' % (cmd[0], result.stdout, result.stderr))
    return result.stdout


def unpack_aars():
    """Unpacks each AAR and copies its classes onto the main or test class path."""
    libs = []
    main = {os.path.basename(p) for p in glob.glob(os.path.join(TARGET, 'aars', '*.aar'))}
    for folder, classes in (('aars', 'classes'), ('test-aars', 'test-classes')):
        for aar in sorted(glob.glob(os.path.join(TARGET, folder, '*.aar'))):
            name = os.path.basename(aar)[:-4]
            if folder == 'test-aars' and name + '.aar' in main:
                continue
            dest = os.path.join(OUT, 'aar', name)
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(TARGET, classes),
                                     [n for n in z.namelist() if not n.startswith('META-INF/')
                                      or n.endswith('.kotlin_module')])
            if folder == 'aars':
                libs.append(dest)
    return libs


def rewrite_library_res(lib, dest):
    """Copies a library's res/ in the syntax that aapt 1 reads."""
    src = os.path.join(lib, 'res')
    macros, fractions = {}, set()
    for path in glob.glob(os.path.join(src, 'values*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">[\d.]+%</dimen>', text))

    def inline(text):
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return re.sub(r'@dimen/([\w.]+)', lambda m: '@fraction/' + m.group(1)
                      if m.group(1) in fractions else m.group(0), text)

    for folder, _, files in os.walk(src):
        out = os.path.join(dest, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            path = os.path.join(folder, f)
            if not f.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = inline(open(path, encoding='utf-8').read())
            if os.path.basename(folder).startswith('values'):
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item name="\1" type="fraction">\2</item>', text)
                text = re.sub(r'<attr\b[^>]*>', drop_clashing_format, text)
                text = dedupe_styleable_attrs(text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(os.path.join(out, f), 'w', encoding='utf-8').write(text)


ATTR_FORMATS = {}


def drop_clashing_format(m):
    """aapt 1 takes no format on android: attrs, nor a second format for one attr."""
    tag = m.group(0)
    name = re.search(r'\bname="([^"]+)"', tag).group(1)
    fmt = re.search(r' format="([^"]+)"', tag)
    if fmt and (name.startswith('android:')
                or ATTR_FORMATS.setdefault(name, fmt.group(1)) != fmt.group(1)):
        tag = tag.replace(fmt.group(0), '')
    return tag


def dedupe_styleable_attrs(text):
    def fix(m):
        seen = set()

        def keep(a):
            name = re.search(r'\bname="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', keep, m.group(0), flags=re.S)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


def framework_extras(local_repo):
    """Builds an apk of the public android symbols newer than the framework-res.apk (API 29)
    that the libraries name, each at its real id, read from android.R of android-all."""
    known = set(re.findall(r'spec resource 0x\w+ android:(\w+/[\w.]+)',
                           run('aapt', 'dump', 'resources', FRAMEWORK)))
    jar = glob.glob(os.path.join(local_repo, 'org/robolectric/android-all/*/android-all-*.jar'))[0]
    dest = os.path.join(OUT, 'framework-extra')
    os.makedirs(os.path.join(dest, 'res/values'), exist_ok=True)
    values, public = [], []
    for kind in ('attr', 'color', 'dimen', 'style', 'string', 'id', 'drawable', 'integer'):
        listing = run('javap', '-cp', jar, '-constants', 'android.R$' + kind)
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', listing):
            xml_name = name.replace('_', '.') if kind == 'style' else name
            if '%s/%s' % (kind, xml_name) in known:
                continue
            public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, xml_name, int(value)))
            values.append({
                'attr': '<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction|enum|flags"/>',
                'color': '<color name="%s">#000000</color>',
                'dimen': '<dimen name="%s">0dp</dimen>',
                'style': '<style name="%s"/>',
                'string': '<string name="%s"></string>',
                'id': '<item type="id" name="%s"/>',
                'drawable': '<drawable name="%s">#00000000</drawable>',
                'integer': '<integer name="%s">0</integer>'}[kind] % xml_name)
    open(os.path.join(dest, 'res/values/values.xml'), 'w').write(
        '<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(values), '\n'.join(public)))
    open(os.path.join(dest, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(dest, 'framework-extra.apk')
    run('aapt', 'package', '-f', '-x', '-M', os.path.join(dest, 'AndroidManifest.xml'),
        '-S', os.path.join(dest, 'res'), '-F', apk)
    return apk


def app_public_xml():
    """Pins every app resource that res/ defines to the id that the committed R.java gives it."""
    defined = set()
    for path in glob.glob(os.path.join(APP_RES, '*', '*')):
        kind = os.path.basename(os.path.dirname(path)).split('-')[0]
        if kind == 'values':
            for e in ET.parse(path).getroot():
                kind2 = e.get('type') if e.tag == 'item' else e.tag
                if kind2 and e.get('name'):
                    defined.add((kind2, e.get('name')))
        else:
            defined.add((kind, os.path.basename(path).split('.')[0]))
        text = open(path, encoding='utf-8', errors='ignore').read() if path.endswith('.xml') else ''
        defined.update(('id', i) for i in re.findall(r'"@\+id/(\w+)"', text))
    by_r_name = {(k, n.replace('.', '_')): n for k, n in defined}
    lines, kind = [], None
    for line in open(APP_R, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static int (\w+) = (\d+);', line)
        if m and (kind, m.group(1)) in by_r_name:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>'
                         % (kind, by_r_name[(kind, m.group(1))], int(m.group(2))))
            if kind == 'id':
                lines.append('  <item type="id" name="%s"/>' % m.group(1))
    dest = os.path.join(OUT, 'public-res/values')
    os.makedirs(dest, exist_ok=True)
    open(os.path.join(dest, 'public.xml'), 'w').write(
        '<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    return os.path.dirname(dest)


def merge_manifests(libs):
    """Appends each library's application children and permissions to the app's manifest,
    merging the children of components that several libraries declare."""
    ET.register_namespace('android', ANDROID_NS[1:-1])
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    tree = ET.parse(os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
    manifest = tree.getroot()
    application = manifest.find('application')
    components = {e.get(ANDROID_NS + 'name'): e for e in application}
    permissions = {e.get(ANDROID_NS + 'name') for e in manifest.findall('uses-permission')}
    for lib in libs:
        path = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(path):
            continue
        text = open(path, encoding='utf-8').read().replace('${applicationId}', APP_PACKAGE)
        lib_manifest = ET.fromstring(text)
        for e in lib_manifest.findall('uses-permission'):
            if e.get(ANDROID_NS + 'name') not in permissions:
                permissions.add(e.get(ANDROID_NS + 'name'))
                manifest.insert(0, e)
        lib_application = lib_manifest.find('application')
        for e in (lib_application if lib_application is not None else []):
            name = e.get(ANDROID_NS + 'name')
            if name in components:
                have = {c.get(ANDROID_NS + 'name') for c in components[name]}
                components[name].extend(c for c in e if c.get(ANDROID_NS + 'name') not in have)
            else:
                components[name] = e
                application.append(e)
    path = os.path.join(OUT, 'AndroidManifest.xml')
    tree.write(path, encoding='utf-8', xml_declaration=True)
    return path


def library_r_classes(libs):
    """Writes each library's R class from its R.txt, with the ids that aapt gave, and compiles
    them onto the class path."""
    final = {}
    for line in open(os.path.join(OUT, 'R.txt'), encoding='utf-8'):
        parts = line.split(' ', 3)
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    sources = os.path.join(OUT, 'r-src')
    shutil.rmtree(sources, ignore_errors=True)
    written = set()
    for lib in libs:
        r_txt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        package = ET.parse(manifest).getroot().get('package')
        if package in written or package == APP_PACKAGE:
            continue
        written.add(package)
        classes = {}
        for line in open(r_txt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                java_type, value = final[(parts[1], parts[2])]
                if java_type == 'int[]':
                    value = '{' + value.strip('{} ') + '}'
                classes.setdefault(parts[1], []).append(
                    '    public static %s %s = %s;' % (java_type, parts[2], value))
        folder = os.path.join(sources, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('  public static final class %s {\n%s\n  }\n' % (k, '\n'.join(v))
                       for k, v in classes.items())
        open(os.path.join(folder, 'R.java'), 'w').write(
            'package %s;\n\npublic final class R {\n%s}\n' % (package, body))
    files = glob.glob(os.path.join(sources, '**', 'R.java'), recursive=True)
    run('javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(TARGET, 'classes'), *files)


def up_to_date():
    """True when the linked resources are newer than every input of this step."""
    done = os.path.join(TARGET, 'android-test-config/com/android/tools/test_config.properties')
    if not os.path.exists(done) or not os.path.exists(os.path.join(TARGET, 'classes/androidx')):
        return False
    inputs = [os.path.abspath(__file__), APP_R, os.path.join(ROOT, 'src/main/AndroidManifest.xml')]
    inputs += glob.glob(os.path.join(APP_RES, '**', '*'), recursive=True)
    inputs += glob.glob(os.path.join(TARGET, '*aars', '*.aar'))
    return max(os.path.getmtime(p) for p in inputs) < os.path.getmtime(done)


def main():
    local_repo = sys.argv[1] if len(sys.argv) > 1 else os.path.expanduser('~/.m2/repository')
    if up_to_date():
        return
    os.makedirs(OUT, exist_ok=True)
    libs = unpack_aars()
    res_dirs = []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            dest = os.path.join(OUT, 'res', os.path.basename(lib))
            shutil.rmtree(dest, ignore_errors=True)
            rewrite_library_res(lib, dest)
            res_dirs.append(dest)
    extra = framework_extras(local_repo)
    manifest = merge_manifests(libs)
    assets = os.path.join(OUT, 'assets')
    os.makedirs(assets, exist_ok=True)
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'assets')):
            shutil.copytree(os.path.join(lib, 'assets'), assets, dirs_exist_ok=True)
    args = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-crunch', '-M', manifest,
            '-I', FRAMEWORK, '-I', extra, '-S', APP_RES, '-S', app_public_xml()]
    for d in res_dirs:
        args += ['-S', d]
    os.makedirs(os.path.join(OUT, 'gen'), exist_ok=True)
    run(*args, '-A', assets, '-F', os.path.join(OUT, 'resources.ap_'),
        '-J', os.path.join(OUT, 'gen'), '--output-text-symbols', OUT)
    library_r_classes(libs)
    config = os.path.join(TARGET, 'android-test-config/com/android/tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
        'android_custom_package=%s\n' % (os.path.join(OUT, 'resources.ap_'), manifest, assets,
                                         APP_PACKAGE))


if __name__ == '__main__':
    main()
