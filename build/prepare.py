#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. target/src-in: src/main/java less the paths in stay-out.txt (symlinks).
2. The AARs that maven-dependency-plugin copied to target/aars: classes into target/classes
   (test-scoped ones into target/test-classes), res rewritten so that Debian's aapt (API 29) links them.
3. A framework-extension APK with the android.R symbols that android-all 15 has and API 29 lacks.
4. aapt: src/main/res (and src/main/assets) + the libraries' res -> target/resources.ap_, the app's R and one R per library.
5. View bindings generated from the app's layouts (as the Android build does).
6. com/android/tools/test_config.properties for Robolectric.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
GEN = os.path.join(T, 'generated-sources', 'android')
APP_PACKAGE = 'digital.neobank'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_AARS = ('core-1.6.1.aar', 'monitor-1.7.2.aar', 'junit-1.2.1.aar')  # androidx.test: tests only


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def stay_out():
    out = []
    for ln in open(os.path.join(ROOT, 'stay-out.txt'), encoding='utf-8'):
        p = ln.split('#', 1)[0].strip()
        if p:
            out.append(p.rstrip('/'))
    return out


def mirror_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dst = os.path.join(T, 'src-in')
    outset = set(stay_out())
    want = set()
    for d, dirs, files in os.walk(src):
        rel = os.path.relpath(d, src)
        rel = '' if rel == '.' else rel
        dirs[:] = [x for x in dirs if os.path.join(rel, x) not in outset]
        want.update(os.path.join(rel, f) for f in files
                    if os.path.join(rel, f) not in outset and f.endswith(('.kt', '.java')))
    for d, _, files in os.walk(dst):  # kept in step with the list, so that incremental builds see no change
        for f in files:
            r = os.path.relpath(os.path.join(d, f), dst)
            if r not in want:
                os.remove(os.path.join(dst, r))
    for r in want:
        p = os.path.join(dst, r)
        if not os.path.lexists(p):
            os.makedirs(os.path.dirname(p), exist_ok=True)
            os.symlink(os.path.join(src, r), p)
    os.makedirs(dst, exist_ok=True)
    print(f'prepare: {len(want)} source files in the build')


# ---------------------------------------------------------------- AARs
def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f.endswith('.aar'))
    stamp = os.path.join(T, 'aar', '.stamp')
    key = hashlib.sha1('\n'.join(aars).encode()).hexdigest()
    libs = []
    for a in aars:
        libs.append((a, os.path.join(T, 'aar', a[:-4])))
    if os.path.exists(stamp) and open(stamp).read() == key:
        return libs
    shutil.rmtree(os.path.join(T, 'aar'), ignore_errors=True)
    for a, d in libs:
        with zipfile.ZipFile(os.path.join(T, 'aars', a)) as z:
            z.extractall(d)
        dest = os.path.join(T, 'aar', 'test-classes' if a in TEST_AARS else 'classes')
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(os.path.join(d, 'libs')):
            jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for m in z.namelist():
                        if m.endswith('/') or m.upper().startswith('META-INF/') and not m.endswith('.kotlin_module') \
                                and not m.startswith('META-INF/services/'):
                            continue
                        z.extract(m, dest)
    open(stamp, 'w').write(key)
    return libs


def fresh_classes():
    """target/classes and test-classes start each build from the AARs' classes alone (hard links), so
    that no class of a file that has since left the build stays behind."""
    for kind in ('classes', 'test-classes'):
        src, dst = os.path.join(T, 'aar', kind), os.path.join(T, kind)
        if 'true' in sys.argv[1:] and os.path.isdir(os.path.join(dst, 'androidx')):
            continue  # Kotlin's incremental compile keeps its own outputs
        shutil.rmtree(dst, ignore_errors=True)
        shutil.copytree(src, dst, copy_function=os.link)


def lib_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None


def rewrite_lib_res(d, out):
    """Copies an AAR's res to out with the rewrites Debian's aapt needs."""
    src = os.path.join(d, 'res')
    macros = {}
    for dd, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(dd).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dd, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2).strip()
    for dd, _, files in os.walk(src):
        kind = os.path.basename(dd)
        if dd == src or kind.split('-')[0] in ('font', 'navigation'):
            continue
        od = os.path.join(out, kind)
        os.makedirs(od, exist_ok=True)
        for f in files:
            p = os.path.join(dd, f)
            if not f.endswith('.xml'):
                shutil.copy(p, od)
                continue
            s = open(p, encoding='utf-8').read()
            for k, v in macros.items():
                s = s.replace('@macro/' + k + '<', v + '<').replace('@macro/' + k + '"', v + '"')
            if kind.startswith('values'):
                s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            else:
                s = s.replace('"@id/', '"@+id/')
            open(os.path.join(od, f), 'w', encoding='utf-8').write(s)


# ---------------------------------------------------------------- framework extension
def framework_extension():
    apk = os.path.join(T, 'android-ext.apk')
    if os.path.exists(apk):
        return apk
    jar = os.path.join(T, 'tools', 'android-all.jar')
    names = [n for n in zipfile.ZipFile(jar).namelist() if re.fullmatch(r'android/R\$[a-z]+\.class', n)]
    text = run('javap', '-constants', '-cp', jar, *[n[:-6].replace('/', '.') for n in names])
    new = {}
    cls = None
    for ln in text.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', ln)
        if m:
            cls = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', ln)
        if m and cls != 'styleable':
            new[(cls, m.group(1))] = int(m.group(2)) & 0xffffffff
    old = set()
    for ln in run('aapt', 'dump', 'resources', FRAMEWORK).splitlines():
        m = re.match(r'\s*spec resource 0x[0-9a-f]+ android:\^?(\w+?)(-private)?/(\S+):', ln)
        if m:
            old.add((m.group(1), m.group(3).replace('.', '_')))
    values = {'attr': '<attr name="%s"/>', 'id': '<item type="id" name="%s"/>', 'color': '<color name="%s">#ff000000</color>',
              'dimen': '<dimen name="%s">0dp</dimen>', 'string': '<string name="%s">-</string>',
              'style': '<style name="%s" parent=""/>', 'integer': '<integer name="%s">0</integer>',
              'bool': '<bool name="%s">false</bool>', 'drawable': '<drawable name="%s">#00000000</drawable>'}
    rows = []
    for (t, n), v in sorted(new.items(), key=lambda kv: kv[1]):
        if (t, n) in old or t not in values:
            continue
        name = n
        if t == 'style':
            continue  # styles keep dots in their names; none of the libraries needs a newer one
        rows.append(values[t] % name)
        rows.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, name, v))
    d = os.path.join(T, 'android-ext')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(rows) + '\n</resources>\n')
    run('aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
        '-I', FRAMEWORK, '-F', apk)
    return apk


# ---------------------------------------------------------------- R classes
def read_rtxt(p):
    rows = {}
    for ln in open(p, encoding='utf-8'):
        parts = ln.split(None, 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows


def write_r(package, wanted, final):
    types = {}
    for (t, n), (jt, v) in wanted.items():
        types.setdefault(t, []).append((n, jt, final.get((t, n), (jt, v))[1]))
    out = ['package %s;' % package, '', 'public final class R {']
    for t in sorted(types):
        out.append('  public static final class %s {' % t)
        for n, jt, v in types[t]:
            out.append('    public static %s %s = %s;' % (jt, n, v.replace('{', 'new int[] {') if jt == 'int[]' else v))
        out.append('  }')
    out.append('}')
    d = os.path.join(GEN, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')


# ---------------------------------------------------------------- view bindings
WIDGET_PKG = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
              'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(s, upper):
    parts = [p for p in re.split(r'_', s) if p]
    r = ''.join(p[:1].upper() + p[1:] for p in parts)
    return r if upper else r[:1].lower() + r[1:]


def view_class(tag, attrs):
    if tag == 'view':
        tag = attrs.get('class', 'View')
    if tag == 'fragment':
        return 'android.view.View'
    if tag == 'merge':
        return 'android.view.View'
    if '.' in tag:
        return tag.replace('$', '.')
    return WIDGET_PKG.get(tag, 'android.widget') + '.' + tag


def generate_bindings(layout_dir):
    import xml.etree.ElementTree as ET
    A = '{http://schemas.android.com/apk/res/android}'
    TOOLS = '{http://schemas.android.com/tools}'
    if not os.path.isdir(layout_dir):
        return
    pkg_dir = os.path.join(GEN, *APP_PACKAGE.split('.'), 'databinding')
    os.makedirs(pkg_dir, exist_ok=True)
    for f in sorted(os.listdir(layout_dir)):
        if not f.endswith('.xml'):
            continue
        root = ET.parse(os.path.join(layout_dir, f)).getroot()
        if root.get(TOOLS + 'viewBindingIgnore') == 'true':
            continue
        name = camel(f[:-4], True) + 'Binding'
        merge = root.tag == 'merge'
        root_type = view_class(root.tag, {k.replace(A, ''): v for k, v in root.attrib.items()})
        fields = []

        def walk(e):
            vid = e.get(A + 'id')
            if vid and vid.startswith('@+id/') or vid and vid.startswith('@id/'):
                rid = vid.split('/', 1)[1]
                if e.tag == 'include':
                    inc = e.get('layout').split('/', 1)[1]
                    fields.append((camel(rid, False), camel(inc, True) + 'Binding', rid, inc))
                else:
                    fields.append((camel(rid, False), view_class(e.tag, {k.replace(A, ''): v for k, v in e.attrib.items()}), rid, None))
            for c in e:
                walk(c)
        walk(root)
        seen, uniq = set(), []
        for fl in fields:
            if fl[0] not in seen:
                seen.add(fl[0])
                uniq.append(fl)
        L = ['package %s.databinding;' % APP_PACKAGE, '',
             'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
             'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;',
             'import %s.R;' % APP_PACKAGE, '',
             '/** Generated by build/prepare.py from res/layout/%s. */' % f,
             'public final class %s implements ViewBinding {' % name,
             '  private final %s rootView;' % root_type]
        for fn, ft, _, _ in uniq:
            L.append('  public final %s %s;' % (ft, fn))
        L.append('  private %s(%s rootView%s) {' % (name, root_type, ''.join(', %s %s' % (ft, fn) for fn, ft, _, _ in uniq)))
        L.append('    this.rootView = rootView;')
        for fn, _, _, _ in uniq:
            L.append('    this.%s = %s;' % (fn, fn))
        L.append('  }')
        L.append('  @Override public %s getRoot() { return rootView; }' % root_type)
        if merge:
            L.append('  public static %s inflate(LayoutInflater inflater, ViewGroup parent) {' % name)
            L.append('    if (parent == null) throw new NullPointerException("parent");')
            L.append('    inflater.inflate(R.layout.%s, parent);' % f[:-4])
            L.append('    return bind(parent);')
            L.append('  }')
        else:
            L.append('  public static %s inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }' % name)
            L.append('  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % name)
            L.append('    View root = inflater.inflate(R.layout.%s, parent, false);' % f[:-4])
            L.append('    if (attachToParent) parent.addView(root);')
            L.append('    return bind(root);')
            L.append('  }')
        L.append('  public static %s bind(View rootView) {' % name)
        args = []
        for fn, ft, rid, inc in uniq:
            if root.get(A + 'id', '').endswith('/' + rid) and not merge:
                args.append('(%s) rootView' % ft)
                continue
            L.append('    View %s_ = ViewBindings.findChildViewById(rootView, R.id.%s);' % (fn, rid))
            L.append('    if (%s_ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.%s));' % (fn, rid))
            args.append('%s.bind(%s_)' % (ft, fn) if inc else '(%s) %s_' % (ft, fn))
        L.append('    return new %s((%s) rootView%s);' % (name, root_type, ''.join(', ' + a for a in args)))
        L.append('  }')
        L.append('}')
        open(os.path.join(pkg_dir, name + '.java'), 'w', encoding='utf-8').write('\n'.join(L) + '\n')


# ---------------------------------------------------------------- main
def main():
    mirror_sources()
    libs = unpack_aars()
    fresh_classes()
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_libs = os.path.join(T, 'res-libs')
    lib_dirs = []
    for a, d in libs:
        if a in TEST_AARS:
            continue
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            out = os.path.join(res_libs, os.path.basename(d))
            if not os.path.isdir(out):
                rewrite_lib_res(d, out)
            lib_dirs.append((d, out))
    ext = framework_extension()
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    rdir = os.path.join(T, 'r-app')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-I', ext, '-F', os.path.join(T, 'resources.ap_'), '-J', GEN,
           '--output-text-symbols', rdir]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for _, out in lib_dirs:
        cmd += ['-S', out]
    run(*cmd)
    final = read_rtxt(os.path.join(rdir, 'R.txt'))
    done = {APP_PACKAGE}
    for d, _ in lib_dirs + [(d, None) for _, d in libs]:
        pkg = lib_package(d)
        rt = os.path.join(d, 'R.txt')
        if not pkg or pkg in done or not os.path.exists(rt) or os.path.basename(d) + '.aar' in TEST_AARS:
            continue
        done.add(pkg)
        wanted = read_rtxt(rt)
        if wanted:
            write_r(pkg, wanted, final)
    generate_bindings(os.path.join(app_res, 'layout'))
    tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(tc, exist_ok=True)
    open(os.path.join(tc, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
        % (manifest, os.path.join(T, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()
