#!/usr/bin/env python3
"""Build step (called by the pom at generate-sources): copies the sources that compile into
target/included-sources, puts the AARs' classes on the class path and runs aapt v1 over the app's
resources and the AARs' resources.

  - each AAR under target/aars: classes.jar and libs/*.jar into target/aar-classes, copied
    anew into target/classes at each build (ARouter's support-library names pointed at their
    androidx names, as a jetifier does), res/ into
    target/aar-res/<name>, with the fix-ups aapt v1 needs;
  - each AAR under target/test-aars: its classes into target/test-classes;
  - aapt: R for the app package, for every module package the code imports R from and for each
    AAR package with resources (target/generated-sources/r), and target/app.ap_ for Robolectric;
  - ARouter's route tables for the @Route classes that are in the build (target/generated-sources/routes).
The AARs are unpacked and aapt runs again only when their inputs changed; the sources, the
classes directory and the route tables are made anew at each build."""
import io, os, re, shutil, subprocess, sys, zipfile

base, build = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def newer(stamp, paths):
    if not os.path.exists(stamp):
        return True
    t = os.path.getmtime(stamp)
    return any(os.path.getmtime(p) > t for p in paths)


ANDROIDX = {'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
            'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
            'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat'}
SUPPORT_NAME = re.compile(rb'android/support/v4/app/(?:Fragment|ActivityCompat|ActivityOptionsCompat)(?=[;$]|$)')


def to_androidx(data):
    """A class file with the support-library class names of ANDROIDX in its constant pool renamed."""
    out, i = bytearray(data[:10]), 10
    count, slot = int.from_bytes(data[8:10], 'big'), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            text = SUPPORT_NAME.sub(lambda m: ANDROIDX[m.group().decode()].encode(), data[i + 3:i + 3 + n])
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        slot += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as inner:
                    for e in inner.namelist():
                        if not e.endswith('/') and (not e.startswith('META-INF/') or e.endswith('.kotlin_module')):
                            inner.extract(e, dest)
                            if e.startswith('com/alibaba/android/arouter/') and e.endswith('.class'):
                                path = os.path.join(dest, e)
                                data = open(path, 'rb').read()
                                open(path, 'wb').write(to_androidx(data))


def fix_values(path):
    text = open(path, encoding='utf-8').read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)" format="[^"]*"', r'<attr name="\2"', fixed)
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    if fixed != text:
        open(path, 'w', encoding='utf-8').write(fixed)


def unpack_aars(kind, dest):
    folder = os.path.join(build, kind)
    aars = sorted(os.path.join(folder, f) for f in os.listdir(folder) if f.endswith('.aar')) if os.path.isdir(folder) else []
    stamp = os.path.join(build, kind + '.stamp')
    if newer(stamp, aars):
        os.makedirs(dest, exist_ok=True)
        for aar in aars:
            unpack_classes(aar, dest)
            if kind == 'aars':
                out = os.path.join(build, 'aar-res', os.path.basename(aar)[:-4])
                with zipfile.ZipFile(aar) as z:
                    for name in z.namelist():
                        if name.startswith('res/') and not name.endswith('/') and '/values-v31/' not in name:
                            z.extract(name, out)
                        elif name in ('AndroidManifest.xml', 'R.txt'):
                            z.extract(name, out)
                for root, _, files in os.walk(os.path.join(out, 'res')):
                    for f in files:
                        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                            fix_values(os.path.join(root, f))
        open(stamp, 'w').close()
    return aars


def module_packages():
    pkgs = set()
    for src in (os.path.join(base, 'src/main/java'), os.path.join(base, 'stubs')):
        for root, _, files in os.walk(src):
            for f in files:
                if f.endswith(('.java', '.kt')):
                    text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
                    imported = re.findall(r'^import ([\w.]+)\.R;?$', text, re.M)
                    pkgs.update(imported)
                    m = re.search(r'^package ([\w.]+)', text, re.M)
                    if m and not imported and re.search(r'(?<![\w.])R\.(layout|id|string|drawable|color|dimen|style|mipmap|anim|array|raw|styleable|attr|xml)\b', text):
                        pkgs.add(m.group(1))
    return pkgs


# the first commit's files that compile: src/main/java less excluded-sources.txt (or -Dexcluded.list)
excluded = {l.strip() for l in open(sys.argv[3], encoding='utf-8') if l.strip() and not l.startswith('#')}
included = os.path.join(build, 'included-sources')
shutil.rmtree(included, ignore_errors=True)
src_root = os.path.join(base, 'src/main/java')
for root, _, files in os.walk(src_root):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src_root)
        if rel not in excluded:
            os.makedirs(os.path.join(included, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, f), os.path.join(included, rel))

# ARouter's route tables for the routed classes in the build (its processor is not run: the
# checked-in $$ARouter$$Autowired classes stand already); the app hands them to ARouter at start
routes = []
for root, _, files in os.walk(included):
    for f in files:
        text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
        for m in re.finditer(r'@Route\(path = "([^"]+)"[^)]*\)\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:public|internal|open|final|abstract)\s+)*class\s+(\w+)', text):
            pkg = re.search(r'^package ([\w.]+)', text, re.M).group(1)
            routes.append((m.group(1), pkg + '.' + m.group(2)))
groups = {}
for path, cls in sorted(routes):
    groups.setdefault(path.split('/')[1], []).append((path, cls))
shutil.rmtree(os.path.join(build, 'generated-sources/routes'), ignore_errors=True)
route_dir = os.path.join(build, 'generated-sources/routes/com/alibaba/android/arouter/routes')
os.makedirs(route_dir)
HEAD = 'package com.alibaba.android.arouter.routes;\n\nimport com.alibaba.android.arouter.facade.enums.RouteType;\nimport com.alibaba.android.arouter.facade.model.RouteMeta;\nimport com.alibaba.android.arouter.facade.template.*;\nimport java.util.Map;\n\n/** Generated by build/prepare.py from the @Route annotations of the build. */\n'
TYPE = ('    static RouteType type(Class<?> c) {\n'
        '        if (android.app.Activity.class.isAssignableFrom(c)) return RouteType.ACTIVITY;\n'
        '        if (IProvider.class.isAssignableFrom(c)) return RouteType.PROVIDER;\n'
        '        if (androidx.fragment.app.Fragment.class.isAssignableFrom(c) || android.app.Fragment.class.isAssignableFrom(c)) return RouteType.FRAGMENT;\n'
        '        return RouteType.UNKNOWN;\n    }\n')
root_body = ''.join(f'        groups.put("{g}", ARouter$$Group$${g}.class);\n' for g in sorted(groups))
prov_body = ''.join(f'        provide(providers, {c}.class, "{p}");\n' for p, c in sorted(routes))
open(os.path.join(route_dir, 'ARouter$$Root$$app.java'), 'w').write(
    HEAD + 'public class ARouter$$Root$$app implements IRouteRoot {\n    @Override\n    public void loadInto(Map<String, Class<? extends IRouteGroup>> groups) {\n' + root_body + '    }\n\n' + TYPE + '}\n')
open(os.path.join(route_dir, 'ARouter$$Providers$$app.java'), 'w').write(
    HEAD + 'public class ARouter$$Providers$$app implements IProviderGroup {\n    @Override\n    public void loadInto(Map<String, RouteMeta> providers) {\n' + prov_body + '    }\n\n'
    '    private static void provide(Map<String, RouteMeta> providers, Class<?> c, String path) {\n'
    '        if (!IProvider.class.isAssignableFrom(c)) return;\n'
    '        for (Class<?> i : c.getInterfaces()) {\n'
    '            if (i != IProvider.class && IProvider.class.isAssignableFrom(i)) {\n'
    '                providers.put(i.getName(), RouteMeta.build(RouteType.PROVIDER, c, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));\n'
    '            }\n        }\n    }\n}\n')
for g, items in groups.items():
    body = ''.join(f'        atlas.put("{p}", RouteMeta.build(ARouter$$Root$$app.type({c}.class), {c}.class, "{p}", "{g}", null, -1, Integer.MIN_VALUE));\n' for p, c in items)
    open(os.path.join(route_dir, f'ARouter$$Group$${g}.java'), 'w').write(
        HEAD + f'public class ARouter$$Group$${g} implements IRouteGroup {{\n    @Override\n    public void loadInto(Map<String, RouteMeta> atlas) {{\n' + body + '    }\n}\n')

aars = unpack_aars('aars', os.path.join(build, 'aar-classes'))
unpack_aars('test-aars', os.path.join(build, 'test-classes'))
# the compilers write into target/classes: start it from the AARs' classes alone, so that no class
# of a file that left the build stays behind
shutil.rmtree(os.path.join(build, 'classes'), ignore_errors=True)
shutil.copytree(os.path.join(build, 'aar-classes'), os.path.join(build, 'classes'))

res_dirs, packages = [], set()
for aar in aars:
    out = os.path.join(build, 'aar-res', os.path.basename(aar)[:-4])
    if os.path.isdir(os.path.join(out, 'res')):
        res_dirs.append(os.path.join(out, 'res'))
    rtxt = os.path.join(out, 'R.txt')
    if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
        packages.add(re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1))

manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res, assets = os.path.join(base, 'src/main/res'), os.path.join(base, 'src/main/assets')
inputs = [manifest] + aars
for d in (app_res, assets):
    for root, _, files in os.walk(d):
        inputs += [os.path.join(root, f) for f in files]
        inputs.append(root)
r_dir, apk = os.path.join(build, 'generated-sources/r'), os.path.join(build, 'app.ap_')
if not newer(apk, inputs):
    sys.exit(0)
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
packages |= module_packages()
packages.discard(app_package)
os.makedirs(r_dir, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', manifest, '-I', FRAMEWORK]
for d in [app_res] + res_dirs:
    if os.path.isdir(d):
        cmd += ['-S', d]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', r_dir, '--extra-packages', ':'.join(sorted(packages)), '-F', apk]
subprocess.run(cmd, check=True)
